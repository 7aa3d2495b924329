/*
 * Marks a setup flow page as a page with all shared page fields, plus the ids of each setup step.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

public class SetupPage extends RouterPage{

    public enum EID {
        SELECT_DEVICES(1),
        SCAN_QR_CODE(2),
        SELECT_ROUTER(3),
        TARGET_DATE_REACHED(4),
        TARGET_DATE_WAIT(5),
        SELECT_TARIF(6),
        SELECT_SPEED(7),
        POSITION_ROUTER(8),
        CHECK_ROUTER(9),
        UNSUPPORTED_ROUTER(10),
        CHECK_DEVICE_TYPE(11),
        CHECK_DSL_SYNC(12),
        CHECK_BNG(13),
        CONNECTION_FAILED(14),
        CHECK_CABELING(15),
        SETUP_CONNECTION_FAILED(16),
        TARGET_DATE_REACHED_SECOND(17),
        /**
         * FINAL sits at 100, apart from the 1 to 17 range. Because every id is unique, declaration
         * order does not change which constant valueOf returns.
         */
        UNKNOWN(-1),        FINAL(100);

        int id;

        private EID(int id) {
            this.id = id;
        }

        /**
         * Scans values() for a matching id. For example, 12 gives CHECK_DSL_SYNC, and both 18 and
         * -1 give UNKNOWN.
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
