/*
 * Marks a cabling checklist step as a page with all shared page fields, plus the ids that identify
 * its router variant.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

public class RouterCabelingChecklistStep extends RouterPage {
    /**
     * Ids 1 to 9 are consecutive, and only UNKNOWN lies outside them at -1.
     */
    public enum EID {
        SPEEDPORT_DSL(1),
        SPEEDPORT_FIBER(2),
        SPEEDPORT_HYBRID(3),
        SPEEDPORT_SURF(4),
        SPEEDPORT_PRO_DSL(5),
        SPEEDPORT_PRO_FIBER(6),
        SPEEDPORT_PRO_HYBRID(7),
        SPEEDPORT_PRO_SURF(8),
        FRITZBOX(9),
        UNKNOWN(-1);

        int id;

        private EID(int id) {
            this.id = id;
        }

        /**
         * Returns the constant whose id matches, or UNKNOWN when none does.
         */
        public static EID valueOf(int mId) {
            // Linear scan over values(). An input of -1 also yields UNKNOWN, because -1 is that
            // constant's own id.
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
