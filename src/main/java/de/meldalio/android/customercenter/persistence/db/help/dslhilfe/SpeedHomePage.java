package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

public class SpeedHomePage extends RouterPage {
    public enum EID {
        /**
         * DSL Menu
         */
        DSL_MENU(0),
        /**
         * Activate wlan
         */
        ACTIVATE_WIFI(1),
        /**
         * find mesh
         */
        FIND_MESH_PROGRESS(2),
        /**
         * positioning router
         */
        POSITIONING_ROUTER(3),
        /**
         * plugin power supply
         */
        PLUGIN_POWER_SUPPLY(4),
        /**
         * start
         */
        START(5),
        /**
         * plugin network cable
         */
        PLUGIN_NETWORK_CABLE(6),
        /**
         * setup connection step 1
         */
        SETUP_CONNECTION_1(7),
        /**
         * setup connection step 2
         */
        SETUP_CONNECTION_2(8),
        /**
         * setup connection progress
         */
        SETUP_CONNECTION_PROGRESS(9),
        /**
         * no connection found
         */
        NO_CONNECTION_FOUND(10),
        /**
         * Deactivate wifi
         */
        DEACTIVATE_WIFI(11),
        /**
         * Deactivate wifi progress
         */
        DEACTIVATE_WIFI_PROGRESS(12),
        /**
         * wifi still activated
         */
        WIFI_STILL_ACTIVATED(13),
        /**
         * successfully setup
         */
        SUCCESSFULLY_SETUP(14),
        /**
         * Mesh positioning sub flow
         */
        POSITIONING_MESH_ROUTER(16),
        /**
         * setup connection step 2 with base
         */
        SETUP_CONNECTION_2_BASE(17),

        /**
         * Id 15 is not used, so valueOf(15) yields UNKNOWN.
         */
        UPDATE_ROUTER(18),
        SETUP_SHW_AS_BASE(19),
        CHECK_ROUTER_PASSWORD(20),
        SETUP_BASE(21),
        SETUP_BASE_TIMEOUT(22),
        DEACTIVATE_WLAN_TIPS(23),
        /**
         * UNKNOWN sits between real pages. Declaration order only affects values(), not the id
         * lookup.
         */
        UNKNOWN(-1),
        UPDATE_ROUTER_SUB_FLOW(24),
        SETUP_MESH_BASE_INTRO(25),
        /**
         * 100 stands apart from the 0 to 25 sequence.
         */
        FINAL(100);

        int id;

        private EID(int id) {
            this.id = id;
        }

        /**
         * Returns UNKNOWN for any id without a constant, including 15 and 26 to 99.
         */
        public static EID valueOf(int mId) {
            for (EID eid : EID.values()) {
                if (eid.getId() == mId) {
                    return eid;
                }
            }
            return EID.UNKNOWN;
        }

        public int getId() {
            return id;
        }
    }
}
