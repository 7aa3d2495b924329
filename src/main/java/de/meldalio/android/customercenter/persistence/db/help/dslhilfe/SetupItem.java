/*
 * Describes one selectable entry in a page's list, built from an id, a raw type string and the id
 * of the flow it leads to. Nested enums map stored strings and ints onto device types, tariffs and
 * connection kinds. Each lookup has a fallback value, so unmatched input never throws; only a null
 * string passed to the string lookups does.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

public class SetupItem {

    public enum Type {
        DEVICE_TYPE,
        TARIF,
        CONNECTION,
        UNKNOWN;

        /**
         * Matches the exact constant text, so "device_type" gives UNKNOWN.
         */
        public static Type getType(String string) {
            for (Type t : Type.values()) {
                // Calling equals on the argument means a null string throws NullPointerException.
                if (string.equals(t.toString())) {
                    return t;
                }
            }
            return Type.UNKNOWN;
        }
    }

    public enum DeviceType {
        SPEEDPORT(1, "speedport"),
        SPEEDPORT_PRO(2, "speedport_pro"),
        SPEED_HOME_WIFI(3, "speed_home_wifi"),
        FRITZ_BOX(4, "fritzbox"),
        OTHER_ROUTER(5, "other"),
        MAGENTA_TV_BOX(6, "magentatvbox"),
        MAGENTA_TV_BOX_PLAY(7, "magentatvboxplay");

        int id;
        /**
         * A lowercase tag such as "fritzbox". getName returns it, while name() still returns the
         * constant name, such as FRITZ_BOX.
         */
        String name;

        private DeviceType(int id, String title) {
            this.id = id;
            this.name = title;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Infers the device from free text by looking for substrings of the lowercased title.
         * "Speedport Pro Plus" becomes "speedport pro plus", which contains both "speedport" and
         * "pro", so it gives SPEEDPORT_PRO. "FRITZ!Box 7590" becomes "fritz!box 7590", which lacks
         * "fritzbox", so it gives OTHER_ROUTER. This lookup never returns SPEED_HOME_WIFI or
         * either box type, and a null title throws.
         */
        public static DeviceType getDeviceType(String title) {
            title = title.toLowerCase();
            // The pro check must come first, because every title naming the pro model also
            // contains the plain tag and would otherwise match SPEEDPORT.
            if (title.contains(SPEEDPORT.name) && title.contains("pro")) {
                return SPEEDPORT_PRO;
            } else if (title.contains(SPEEDPORT.name)) {
                return SPEEDPORT;
            } else if (title.contains(FRITZ_BOX.name)) {
                return FRITZ_BOX;
            }
            return OTHER_ROUTER;
        }

        /**
         * An unknown id yields OTHER_ROUTER, because this enum has no UNKNOWN constant.
         */
        public static DeviceType getDeviceType(int id) {
            for (DeviceType d : DeviceType.values()) {
                if (d.getId() == id) {
                    return d;
                }
            }
            return OTHER_ROUTER;
        }

    }

    public enum Tarif {
        MAGENTA_ZUHAUSE(1),
        ZUHAUSE_SURF(2),
        UNKNOWN(-1);

        int id;

        private Tarif(int id) {
            this.id = id;
        }

        /**
         * Scans values() for a matching id. For example, 2 gives ZUHAUSE_SURF and 0 gives UNKNOWN.
         */
        public static Tarif getTarif(int id) {
            for (Tarif tarif : Tarif.values()) {
                if (tarif.id == id) {
                    return tarif;
                }
            }
            return UNKNOWN;
        }
    }

    public enum Connection {
        DSL(1),
        FIBER(2),
        UNKNOWN(-1);

        int id;

        private Connection(int id) {
            this.id = id;
        }

        /**
         * Scans values() for a matching id. For example, 2 gives FIBER and 3 gives UNKNOWN.
         */
        public static Connection getConnection(int id) {
            for (Connection con : Connection.values()) {
                if (con.id == id) {
                    return con;
                }
            }
            return UNKNOWN;
        }

    }

    public int id;
    public int flowId;
    public String type = "";
    public String title;
    public String image;

    /**
     * title and image stay null after construction. The single constructor always overwrites the
     * empty default for type, so a null argument leaves type null, and Type.getType then throws on
     * it.
     */
    public SetupItem(int id, String type, int flowId) {
        this.id = id;
        this.type = type;
        this.flowId = flowId;
    }
}
