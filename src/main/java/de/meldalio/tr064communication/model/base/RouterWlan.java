/*
 * Models one wireless access point of a router and turns the router's text values into enums,
 * channel lists and standard lists. Each nested enum maps a wire string both ways: toString gives
 * the string, and getValue matches it ignoring case and falls back to a default instead of
 * returning null. setChannel derives the band, and parsePossibleChannels then uses that band to
 * choose which WlanManager channel table filters a range, so the channel or frequency must be set
 * before ranges are parsed. WlanData searches lists of these objects by type and band.
 */
package de.meldalio.tr064communication.model.base;

import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.manager.WlanManager;
import de.meldalio.tr064communication.model.Security;

import java.io.Serializable;
import java.util.ArrayList;

public class RouterWlan implements Serializable {

    private int maxActiveTime;
    private ArrayList<GenericV2Router.WPSType> supportedWPSMethods = new ArrayList<>();
    /**
     * Cleared and refilled by parsePossibleChannels; getPossibleChannelsList hands out this same
     * list, not a copy.
     */
    private ArrayList<Integer> possibleChannelsList = new ArrayList<>();

    public enum ApType implements Serializable {
        MAIN("normal"), GUEST("guest"),HOTSPOT("hotspot");
        private final String value;

        private ApType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Case-insensitive match on the wire text, e.g. "Guest" gives GUEST; null or unknown text
         * such as "mesh" gives MAIN, never null.
         */
        public static ApType getValue(final String text) {
            for (final ApType type : ApType.values()) {
                if ((type.toString()).equalsIgnoreCase(text)) {
                    return type;
                }
            }
            return MAIN;
        }
    }

    public enum Frequency implements Serializable {
        FREQ_2_4("_2.4"), FREQ_5("_5");
        private final String value;

        private Frequency(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Anything other than "_2.4" or "_5", including "5" without the underscore, falls back to
         * FREQ_2_4.
         */
        public static Frequency getValue(final String text) {
            for (final Frequency frequency : Frequency.values()) {
                if ((frequency.toString()).equalsIgnoreCase(text)) {
                    return frequency;
                }
            }
            return FREQ_2_4;
        }
    }

    public enum Status implements Serializable {
        DISABLED("Disabled"), ENABLED("Enabled"), ERROR_MISCONFIGURED("Error_Misconfigured"), ERROR(
                "Error"), UNKNOWN("Unknown");
        private final String value;

        private Status(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Unrecognised or null text becomes UNKNOWN, so setStatus never stores null.
         */
        public static Status getValue(final String text) {
            for (final Status status : Status.values()) {
                if ((status.toString()).equalsIgnoreCase(text)) {
                    return status;
                }
            }
            return UNKNOWN;
        }
    }

    public enum WifiStandard implements Serializable {
        A("a"), B("b"), G("g"), N("n"), AC("ac"), UNKNOWN("");
        private final String value;

        private WifiStandard(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Never returns null: "AC" gives AC, while "ax", an empty token or " n" with a leading
         * space give UNKNOWN.
         */
        public static WifiStandard getValue(final String text) {
            for (final WifiStandard status : WifiStandard.values()) {
                if ((status.toString()).equalsIgnoreCase(text)) {
                    return status;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Starts as MAIN, so an access point never given a type is found by WlanData lookups for the
     * main network.
     */
    public ApType apType = ApType.MAIN;

    public Status status = Status.UNKNOWN;
    public int channel;
    public boolean enable;
    public String bssid;
    public String ssid;
    public String identifier;
    public String ssidReference;// Router Identifier
    public boolean wpsEnabled;
    public Security security;
    /**
     * Null until setChannel or setFrequency runs; the range forms in parsePossibleChannels
     * dereference it.
     */
    public Frequency frequency;
    public ArrayList<WifiStandard> operatingStandard = new ArrayList<>();
    public int remainingActiveTime;
    public ArrayList<WifiStandard> supportedStandard = new ArrayList<>();

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public int getChannel() {
        return channel;
    }

    /**
     * 0 to 13 count as 2.4 GHz and anything else, including 14 or a negative value, as 5 GHz; e.g.
     * 6 gives FREQ_2_4 and 36 gives FREQ_5. Each call overwrites any band set earlier.
     */
    public void setChannel(int channel) {
        if (channel >= 0 && channel <= 13) {
            this.frequency = Frequency.FREQ_2_4;
        } else {
            this.frequency = Frequency.FREQ_5;
        }
        this.channel = channel;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = Status.getValue(status);
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public Security getSecurity() {
        return security;
    }

    public void setSecurity(Security security) {
        this.security = security;
    }

    public Frequency getFrequency() {
        return frequency;
    }

    public void setFrequency(Frequency frequency) {
        this.frequency = frequency;
    }

    public ApType getApType() {
        return apType;
    }

    public void setApType(ApType apType) {
        this.apType = apType;
    }

    /**
     * Rebuilds the WPS list from comma-separated text; methods must not be null, and tokens that
     * WPSType.getValue maps to null are skipped.
     */
    public void parseSupportedWPSMethods(String methods) {
        supportedWPSMethods.clear();
        final String[] split = methods.split(",");
        for (String s : split) {
            final GenericV2Router.WPSType value = GenericV2Router.WPSType.getValue(s);
            if (value != null) {
                supportedWPSMethods.add(value);
            }
        }
    }

    /**
     * Understands a range "a-b", a list "a,b,c", or one channel plus one range "a,b-c"; null
     * leaves the list empty. Ranges are filtered through the WlanManager channel table for the
     * current band rather than counted out, so only that table's channels appear, in its order.
     */
    public void parsePossibleChannels(String possibleChannels) {
        possibleChannelsList.clear();
        if (possibleChannels != null) {
            // E.g. "1-13" on 2.4 GHz keeps each entry of frequencyList2_4Ghz from 1 to 13
            // inclusive.
            if (possibleChannels.contains("-")
                    && !possibleChannels.contains(",")) {
                final String[] split = possibleChannels.split("-");
                int firstChannel = Integer.valueOf(split[0]);
                int lastChannel = Integer.valueOf(split[1]);
                if (frequency.equals(Frequency.FREQ_2_4)) {
                    for (int i : WlanManager.frequencyList2_4Ghz) {
                        if (i >= firstChannel && i <= lastChannel) {
                            possibleChannelsList.add(i);
                        }
                    }
                } else {
                    for (int i : WlanManager.frequencyList5Ghz) {
                        if (i >= firstChannel && i <= lastChannel) {
                            possibleChannelsList.add(i);
                        }
                    }
                }
            } else if (possibleChannels.contains(",")
                    && !possibleChannels.contains("-")) {
                // Tokens are parsed as they stand: "1,6,11" gives 1, 6, 11, while spaces or
                // non-numeric text make Integer.valueOf throw NumberFormatException.
                final String[] split = possibleChannels.split(",");
                for (String s : split) {
                    possibleChannelsList.add(Integer.valueOf(s));
                }
            } else if (possibleChannels.contains(",")
                    && possibleChannels.contains("-")) {
                final String[] split = possibleChannels.split(",");
                // Only exactly two comma parts are handled: "1,36-48" adds 1, then on 5 GHz the
                // table channels from 36 to 48; any other mix leaves the list empty.
                if (split.length == 2) {
                    possibleChannelsList.add(Integer.valueOf(split[0]));
                    final String[] split1 = split[1].split("-");
                    int firstChannel = Integer.valueOf(split1[0]);
                    int lastChannel = Integer.valueOf(split1[1]);
                    if (frequency.equals(Frequency.FREQ_2_4)) {
                        for (int i : WlanManager.frequencyList2_4Ghz) {
                            if (i >= firstChannel && i <= lastChannel) {
                                possibleChannelsList.add(i);
                            }
                        }
                    } else {
                        for (int i : WlanManager.frequencyList5Ghz) {
                            if (i >= firstChannel && i <= lastChannel) {
                                possibleChannelsList.add(i);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a new list instead of storing it; null gives an empty list, and each comma token
     * yields exactly one entry, e.g. "b,g,n" gives B, G, N.
     */
    public ArrayList<WifiStandard> parseWifiStandard(String standards) {
        ArrayList<WifiStandard> result = new ArrayList<>();
        if (standards != null) {
            final String[] split = standards.split(",");
            for (String s : split) {
                WifiStandard standard = WifiStandard.getValue(s);
                if (standard != null) {
                    result.add(standard);
                }
            }
        }
        return result;
    }

    public ArrayList<Integer> getPossibleChannelsList() {
        return possibleChannelsList;
    }

    public int getMaxActiveTime() {
        return maxActiveTime;
    }

    public void setMaxActiveTime(int maxActiveTime) {
        this.maxActiveTime = maxActiveTime;
    }

    /**
     * Gives the SSID, which is null until set.
     */
    @Override
    public String toString() {
        return ssid;
    }
}
