package de.meldalio.android.customercenter.event;

import java.util.Map;

/**
 * all information that is need for Sepa
 */
public class SepaConfigLoadedEvent {
    /**
     * No constructor sets these, so all three stay null until assigned.
     */
    public Map<String, String[]> popups;
    public String popupCloseButtonText;
    public String hintText;
}
