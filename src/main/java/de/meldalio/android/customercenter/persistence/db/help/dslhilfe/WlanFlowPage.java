/*
 * Marks a WLAN flow page as a page with all shared page fields, plus the ids of every step in the
 * WLAN connection flow. Page data refers to steps by these integers.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

public class WlanFlowPage extends RouterPage {
    public enum EID {
        WLAN_INTRO(1),
        SCAN_QR_CODE(2),
        ENTER_WLAN_CREDENTIALS_FRITZBOX(3),
        ENTER_WLAN_CREDENTIALS(4),
        ROUTER_NOT_SUPPORTED(5),
        SCAN_QR_CODE_SUCCESS(6),
        ACTIVATE_WLAN(7),
        CREDENTIALS_ENTERED(8),
        CHECK_WIFI_LIST(9),
        CONNECT_TO_NETWORK(10),
        CONNECT_TO_NETWORK_SUCCESSFUL(11),
        CHECK_WLAN_CREDENTIALS(12),
        CHECK_WIFI_LIST_AGAIN(13),
        CONNECTION_FAILED(14),
        CHECK_POWER_FRITZBOX(15),
        CHECK_POWER(16),
        CHECK_WLAN(17),
        POWER_WLAN(18),
        CHECK_CABELING(19),
        CHECK_WLAN_CONNECTION(20),
        START_ERROR_ASSISTANT(21),
        /**
         * Ids 22 and 24 are skipped, so they map to UNKNOWN.
         */
        ROUTER_SEARCH(23),
        NO_WLAN(25),
        WLAN_NOTIFICATION(26),
        CONNECT_TO_NETWORK_NOTIFICATION(27),
        CONNECT_TO_NETWORK_NOTIFICATION_FAILED(28),

        /**
         * The only negative id apart from UNKNOWN, so a page id of -2 resolves to this constant
         * rather than to UNKNOWN.
         */
        OPEN_MAGIC_BUTTON(-2),
        UNKNOWN(-1),
        /**
         * Sits at 100, well above the 1 to 28 step range.
         */
        CANCEL_SETUP(100);

        int id;

        private EID(int id) {
            this.id = id;
        }

        /**
         * Scans values() for a matching id. For example, -2 gives OPEN_MAGIC_BUTTON, 24 gives
         * UNKNOWN and 100 gives CANCEL_SETUP.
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
