/*
 * Holds telephony settings in the v2 form: extensions, lines with their directory numbers, and
 * incoming and outgoing maps that link an extension reference to a line reference. getSocketData()
 * joins these with the inherited usable numbers into one socket per extension. It resolves each
 * map's line to a directory number and then that number to a usable number. isValid() needs at
 * least one map of either kind, plus usable numbers from the base class.
 */
package de.meldalio.tr064communication.model.v2;

import android.text.TextUtils;

import de.meldalio.tr064communication.R;
import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.domain.TOnlineOutboundVOIPNumber;
import de.meldalio.tr064communication.model.base.TelephonyData;

import java.util.ArrayList;
import java.util.List;

public class TelephonyDataV2 extends TelephonyData {

    public static class Line {

        public String identifierShort;
        public String identifier;
        public String directoryNumber;
        public String sipRef;

        /**
         * Line(1, 2, ...) gives the short identifier "VoiceService.1.NetworkProfile.1.Line.2." and
         * the full one with "Device.Services." in front. The map line references are searched for
         * in the full identifier.
         */
        public Line(int numberNetworkProfile, int numberOfLine, String directoryNumber, String sipRef) {
            this.identifierShort = "VoiceService.1.NetworkProfile." + numberNetworkProfile + ".Line." + numberOfLine + ".";
            this.identifier = "Device.Services." + identifierShort;
            this.directoryNumber = directoryNumber;
            this.sipRef = sipRef;
        }
    }

    public static class IncomingMap {

        public String identifierShort;
        public String identifier;
        public String extensionRef;
        public String lineRef;
        public boolean enabled;

        public IncomingMap(int index, String extensionRef, String lineRef, String value) {
            this.identifierShort = "VoiceService.1.CallControl.IncomingMap." + index + ".";
            this.identifier = "Device.Services." + identifierShort;
            this.extensionRef = extensionRef;
            this.lineRef = lineRef;
            // Enabled only for the exact value "1"; null, empty or any other value means disabled.
            this.enabled = TextUtils.isEmpty(value) ? false : "1".equals(value);
        }
    }

    public static class OutgoingMap {

        public String identifierShort;
        public String identifier;
        public String extensionRef;
        public String lineRef;

        public OutgoingMap(int index, String extensionRef, String lineRef) {
            this.identifierShort = "VoiceService.1.CallControl.OutgoingMap." + index + ".";
            this.identifier = "Device.Services." + identifierShort;
            this.extensionRef = extensionRef;
            this.lineRef = lineRef;
        }
    }

    public static class GenericProfile {

        public String identifier;
        public int numberOf;

        public GenericProfile(String identifier, int numberOf) {
            this.identifier = identifier;
            this.numberOf = numberOf;
        }
    }

    public List<GenericProfile> extensionProfiles = new ArrayList<>();
    public List<Extension> extensions = new ArrayList<Extension>();
    public List<Line> lines = new ArrayList<>();
    public List<IncomingMap> incomingMaps = new ArrayList<>();
    public List<OutgoingMap> outgoingMaps = new ArrayList<>();
    public List<GenericProfile> networkProfiles = new ArrayList<>();

    public int numberOfExtensionProfiles;
    public int numberOfNetworkProfiles;
    public int numberOfIncomingMaps;
    public int numberOfOutgoingMaps;

    @Override
    public boolean isValid() {
        return (incomingMaps.size() > 0 || outgoingMaps.size() > 0) && hasUsableNumbers();
    }

    @Override
    public List<SocketData> getSocketData() {
        List<SocketData> ret = new ArrayList<>();
        int extensionCount = 1;
        for (Extension extension : extensions) {
            SocketData data = new SocketData();
            data.identifier = extension.identifier;
            data.socketType = extension.extensionType;
            // An extension with no name, or with a name that contains SOCKET in any case, gets the
            // jack label from resources plus the running count.
            if (TextUtils.isEmpty(extension.extensionName) || extension.extensionName.toUpperCase().contains("SOCKET")) {
                data.friendlyName = ApplicationContext.getInstance().getContext().getApplicationContext().getString(R.string.tr064communication_telephony_jack) + " " + extensionCount;
            } else {
                data.friendlyName = extension.extensionName;
            }
            // The count advances only after a SOCKET extension. For SOCKET, DECT, SOCKET the
            // sockets are numbered 1 and 2, and an unnamed non-socket takes the current count
            // without advancing it.
            if (extension.extensionType == PHYTYPE.SOCKET) {
                extensionCount += 1;
            }
            data.incomingEntries = new ArrayList<>();
            for (IncomingMap incomingMap : incomingMaps) {
                if (TextUtils.isEmpty(incomingMap.extensionRef)) {
                    // map without extension reference is skipped
                } else {
                    // The short identifier ends with a dot, so a reference to Extension.11. does
                    // not match Extension.1. Each map that matches gives one incoming entry.
                    if (incomingMap.extensionRef.contains(extension.identifierShort)) {
                        NumberEntry e = new NumberEntry();
                        e.identifier = incomingMap.identifier;
                        e.enabled = incomingMap.enabled;
                        // stop at the first line whose directory number is a usable number
                        lineLoop:
                        for (Line line : lines) {
                            if (TextUtils.isEmpty(line.identifier)) {
                                // line without identifier is skipped
                            } else {
                                // A line belongs to the map when its full identifier contains the
                                // map's lineRef. Its number is filled in only if it equals a
                                // usable number's raw value.
                                if (line.identifier.contains(incomingMap.lineRef)) {
                                    for (TOnlineOutboundVOIPNumber u : usableNumbers) {
                                        if (TextUtils.isEmpty(u.tr064Raw)) {
                                            // number without raw value is skipped
                                        } else {
                                            if (u.tr064Raw.equals(line.directoryNumber)) {
                                                e.rawNumber = u.tr064Raw;
                                                e.telNumberFriendlyName = u.getDomesticRepresentation();
                                                // Leaves both the number search and the line search,
                                                // so the first line with a usable number wins. If
                                                // nothing matches, the entry keeps its map
                                                // identifier and enabled flag, but no number is set
                                                // here.
                                                break lineLoop;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        data.incomingEntries.add(e);
                    }
                }
            }
            // This list stays empty unless some outgoing map references this extension.
            data.outgoingEntries = new ArrayList<>();
            List<NumberEntry> tempEntries = new ArrayList<>();
            // Every usable number becomes a disabled candidate, including those with an empty raw
            // value. The candidates are rebuilt for each extension.
            for (TOnlineOutboundVOIPNumber usableNumber : usableNumbers) {
                NumberEntry e = new NumberEntry();
                e.telNumberFriendlyName = usableNumber.getDomesticRepresentation();
                e.identifier = usableNumber.tr064Raw;
                e.rawNumber = usableNumber.tr064Raw;
                e.enabled = false;
                tempEntries.add(e);
            }
            for (OutgoingMap outgoingMap : outgoingMaps) {
                // Only the first outgoing map that references the extension is used, because of
                // the break after the assignment below. Its extensionRef must be non-null.
                if (outgoingMap.extensionRef.contains(extension.identifierShort)) {
                    String number = null;
                    // The first line whose identifier contains the map's lineRef supplies the
                    // number. Each line identifier and the map's lineRef must be non-null here.
                    for (Line line : lines) {
                        if (line.identifier.contains(outgoingMap.lineRef)) {
                            number = line.directoryNumber;
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(number)) {
                        for (NumberEntry e : tempEntries) {
                            // At most one candidate is enabled: the first whose raw value equals
                            // the line's directory number. If none matches, all candidates stay
                            // disabled but are still assigned.
                            if (number.equals(e.identifier)) {
                                e.enabled = true;
                                break;
                            }
                        }
                    }
                    data.outgoingEntries = tempEntries;
                    break;
                }
            }
            ret.add(data);
        }
        return ret;
    }
}
