/*
 * Holds telephony settings in the v1 form, a list of outbound entries that each name a phone jack
 * and its preferred number, plus the numbers that may be used, and turns them into socket data.
 * isValid() looks at the router held by RouterProvider.INSTANCE: for a FritzBoxRouter, usable
 * numbers alone are enough; otherwise at least one outbound is also needed. getSocketData() builds
 * one socket per outbound, and each socket lists the usable numbers as outgoing entries.
 */
package de.meldalio.tr064communication.model.v1;

import android.text.TextUtils;

import de.meldalio.tr064communication.device.router.FritzBoxRouter;
import de.meldalio.tr064communication.domain.TOnlineOutboundVOIPNumber;
import de.meldalio.tr064communication.model.base.RouterProvider;
import de.meldalio.tr064communication.model.base.TelephonyData;

import java.util.ArrayList;
import java.util.List;

public class TelephonyDataV1 extends TelephonyData {

    public List<UsedOutbound> outbounds = new ArrayList<>();
    public int usableTableIndices;

    public TelephonyDataV1() {
    }

    public TelephonyDataV1(List<UsedOutbound> outbounds, List<TOnlineOutboundVOIPNumber> usableNumbers, int usableTableIndices) {
        this.outbounds = outbounds;
        this.usableNumbers = usableNumbers;
        this.usableTableIndices = usableTableIndices;
    }

    @Override
    public boolean isValid() {
        if (RouterProvider.INSTANCE.getRouter() instanceof FritzBoxRouter) {
            return hasUsableNumbers();
        } else {
            return outbounds.size() > 0 && hasUsableNumbers();
        }
    }

    @Override
    public List<SocketData> getSocketData() {
        List<SocketData> ret = new ArrayList<>();
        // A 1-based position used for the friendly name, so the second outbound is named " 2",
        // with the leading space.
        int countSocket = 1;
        for (UsedOutbound outbound : outbounds) {
            SocketData data = new SocketData();
            data.friendlyName = " " + countSocket;
            data.socketType = PHYTYPE.SOCKET;
            data.identifier = outbound.getPhoneJackNr();
            List<NumberEntry> entries = new ArrayList<>();
            for (TOnlineOutboundVOIPNumber usableNumber : usableNumbers) {
                // A number is left out when its raw value is empty or equals either literal, so
                // such numbers never appear as entries.
                if (TextUtils.isEmpty(usableNumber.tr064Raw) || "Automatisch".equals(usableNumber.tr064Raw) || "Nicht verwenden".equals(usableNumber.tr064Raw)) continue;
                NumberEntry e = new NumberEntry();
                e.telNumberFriendlyName = usableNumber.getDomesticRepresentation();
                e.identifier = usableNumber.tr064Raw;
                e.rawNumber = usableNumber.tr064Raw;
                // An entry is enabled only when its raw value equals the raw value of this
                // outbound's preferred number; all other entries for the socket stay disabled.
                e.enabled = usableNumber.tr064Raw != null && usableNumber.tr064Raw.equals(outbound.getPrioNumber().tr064Raw);
                entries.add(e);
            }
            data.outgoingEntries = entries;

            ret.add(data);
            countSocket += 1;
        }
        return ret;
    }
}
