/*
 * Marks a router search page as a page with all shared page fields, plus the ids that name each
 * search step.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

public class RouterSearchPage extends RouterPage {
    public enum EID {
        ROUTER_PASSWORD_INTRO(1),
        SCAN_QR_CODE(2),
        SELECT_ROUTER(3),
        ROUTER_PASSWORD_INCORRECT(4),
        TEST_INPUT_PASSWORD(5),
        UNKNOWN(-1);

        int id;

        private EID(int id) {
            this.id = id;
        }

        /**
         * Scans values() for a matching id. For example, 4 gives ROUTER_PASSWORD_INCORRECT and any
         * id above 5 gives UNKNOWN.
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
