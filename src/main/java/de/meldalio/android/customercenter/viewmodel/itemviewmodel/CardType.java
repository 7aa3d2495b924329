/*
 * Lists every kind of card the customer center can show and pairs each kind with a tracking-pixel
 * key. An empty key means the card is not tracked when displayed, because CardViewModel.trackCard
 * skips empty keys.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

public enum CardType {

        LOGIN(""),

        POSTPAID(""),
        PREPAID(""),

        FIXED_LINE(""),

        FIXED_LINE_CBA(""),

        UNKNOWN(""),

        BUSINESS_PARTNER("kundencenter-app.start.gk"),

        SIM_WIFI("kundencenter-app.login_weiche.wlan_aktiv"),

        SIM_NO_SIM("kundencenter-app.login_weiche.keine_dt_sim_karte"),

        SIM_NOT_AVAILABLE("kundencenter-app.login_weiche.fehler"),

        MAINTENANCE(""),

        WARNING_NO_CONTRACT_DATA("kundencenter-app.start.keine_vertragsdaten"),

        WARNING_SMALL(""),

        WARNING_SMALL_DATA_NOT_COMPLETE("kundencenter-app.start.vertragsdaten_nicht_vollstaendig"),

        MARKETING(""),

        ADD_CONTRACT("kundencenter-app.start.keinen_vertrag");

        /**
         * Set once per constant by the constructor and read through getCardPixel; an empty string
         * stands for no pixel.
         */
        private String cardPixel;

        CardType(String cardPixel)
        {
                this.cardPixel = cardPixel;
        }

        public String getCardPixel()
        {
                return cardPixel;
        }
}
