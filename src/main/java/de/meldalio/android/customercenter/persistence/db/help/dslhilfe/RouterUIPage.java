/*
 * Marks a router UI page as a page with all shared page fields, plus the ids that name each step.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

public class RouterUIPage extends RouterPage {
    public enum EID {
        SEARCH_ROUTER(1),
        ACTIVATE_WLAN(2),
        NO_ROUTER_FOUND(3),
        ROUTER_NOT_SUPPORTED(4),
        /**
         * Stands apart from the 1 to 4 range at 101.
         */
        LAUNCH_DSL_MENU(101),
        UNKNOWN(-1);

        int id;

        private EID(int id) {
            this.id = id;
        }

        /**
         * Scans values() for a matching id. For example, 101 gives LAUNCH_DSL_MENU and 5 gives
         * UNKNOWN.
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
