/*
 * Holds the backend's version check answer: a numeric mode plus headline and body texts. The mode
 * is exposed only as an InfoMode.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class VersionCheckType {

    /**
     * The different informations send to the app by the DDS backend server
     */
    public enum InfoMode {
        NO_UPDATE, OPTIONAL_UPDATE_AVAILABLE, CRITICAL_UPDATE_NEEDED, NO_MORE_SUPPORT
    }

    private int informationMode;
    private String headline;
    private String textbody;

    public InfoMode getInformationMode() {
        // Maps the int by ordinal, from 0 for NO_UPDATE to 3 for NO_MORE_SUPPORT. Any other value,
        // such as -1 or 4, falls back to NO_UPDATE. Reordering the enum would change what each
        // received number means.
        if (this.informationMode >= 0 && this.informationMode < InfoMode.values().length) {
            return InfoMode.values()[informationMode];
        }
        else {
            return InfoMode.NO_UPDATE;
        }
    }

    public String getHeadline() {
        return this.headline;
    }

    public String getTextbody() {
        return this.textbody;
    }

}
