/*
 * Marks a router update page as a page with all shared page fields, plus the ids of each update
 * step.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

public class RouterUpdatePage extends RouterPage {
    public enum EID {
        SEARCH_ROUTER(1),
        ACTIVATE_WLAN(2),
        CHECK_ROUTER_FIRMWARE(3),
        ROUTER_NOT_SUPPORTED(4),
        FIRMWARE_UPDATE_AVAILABLE(5),
        FIRMWARE_UP_TO_DATE(6),

        /**
         * The ids jump from 6 to 100 here, so ids 7 to 99 map to UNKNOWN.
         */
        START_FIRMWARE_UPDATE(100),
        LAUNCH_DSL_MENU(101),

        UNKNOWN(-1);

        int id;

        private EID(int id) {
            this.id = id;
        }

        /**
         * Scans values() for a matching id. For example, 100 gives START_FIRMWARE_UPDATE and 7
         * gives UNKNOWN.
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
