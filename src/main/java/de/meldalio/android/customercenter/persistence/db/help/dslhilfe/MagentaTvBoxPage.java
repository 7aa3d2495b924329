/*
 * Adds to the shared page fields the set of step ids for the box setup flow. Each constant carries
 * the integer id that pages use, which is compared against the page's id field.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

public class MagentaTvBoxPage extends RouterPage {

    public enum EID {
        DSL_MENU(0),
        ACTIVATE_WIFI(1),
        SELECT_DEVICE(2),
        BATTERIES_REMOTE_CONTROL(3),
        TIPP_RECORDINGS(4),
        TIPP_OPTIMAL_WLAN(5),
        CONNECT_TV(6),
        CONNECT_POWER(7),
        WAIT_FOR_STARTING(8),
        CONNECT_BOX_TO_WLAN(9),
        WLAN_CONNECTION_IN_PROGRESS(10),
        WLAN_CONNECTION_SUCCESSFUL(11),
        WAIT_FOR_UPDATE(12),
        CONNECT_REMOTE_CONTROL(13),
        MAGENTA_TV_BOX_CONNECTION_SUCCESSFUL(14),
        FINISH_SETUP_ON_TV(15),
        CHECK_WLAN_CONNECTION_SUCCESSFUL(16),
        CONNECT_BOX_TO_WLAN_SECOND(17),
        CONNECT_LAN_CABLE(18),
    /**
     * Ids are not contiguous: 19 to 98 are unused, so never derive an id from ordinal() or the
     * position in values().
     */
    SETUP_COMPLETED(99),
        UNKNOWN(-1);

        int id;

        private EID(int id) {
            this.id = id;
        }

        /**
         * Maps a stored id back to a constant by scanning values(). For example, 13 gives
         * CONNECT_REMOTE_CONTROL and 50 gives UNKNOWN. This overloads the generated
         * valueOf(String) and does not replace it.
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
