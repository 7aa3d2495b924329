/*
 * Marks a page of the router update function flow as a page with all shared page fields, plus its
 * step ids.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

public class RouterUpdateFunctionPage extends RouterPage {
    public enum EID {
        ROUTER_UPDATE_INTRO(1),
        ROUTER_UPDATE_RESTART(2),
        ROUTER_UPDATE_SUCCESSFULL(3),
        ROUTER_UPDATE_ERORR(4),
        /**
         * 101 and 102 lie apart from the 1 to 4 step range.
         */
        LAUNCH_DSL_MENU(101),
        FESTNETZ_LINK(102),
        UNKNOWN(-1);

        int id;

        private EID(int id) {
            this.id = id;
        }

        /**
         * Scans values() for a matching id. For example, 102 gives FESTNETZ_LINK and 5 gives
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
