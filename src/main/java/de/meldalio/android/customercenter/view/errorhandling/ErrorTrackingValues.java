/*
 * Pairs an error view with tracking ids for the view and for each of its three buttons. A null id
 * means that item has no tracking id, and NO_TRACKING leaves all four null.
 */
package de.meldalio.android.customercenter.view.errorhandling;

public enum ErrorTrackingValues
{
    NO_TRACKING(null, null, null, null),
    /**
     * Sets only the view and positive-button ids.
     */
    INVALID_TOID_TRACKING("kundencenter-app.verbrauch_und_kosten.verbrauch_kolumbus.toid_nicht_zusammenpassen", "kundencenter-app.verbrauch_und_kosten.verbrauch_kolumbus.toid_nicht_zusammenpassen.zurueck", null, null),
    /**
     * Tracks the view and the positive and negative buttons but not the neutral one.
     */
    SSO_GENERAL_TRACKING("kundencenter-app.login.error", "kundencenter-app.login.error.erneut_versuchen", "kundencenter-app.login.error.abbrechen",null);

    /**
     * Starts with an upper-case letter, unlike the other three fields.
     */
    public String ErrorViewTrackingId;
    public String positiveButtonEventTrackingId;
    public String negativeButtonEventTrackingId;
    public String neutralButtonEventTrackingId;

    ErrorTrackingValues(String valueErrorViewTracking, String valuePositiveButtonEventTracking, String valueNegativeButtonEventTracking, String valueNeutralButtonEventTracking)
    {
        this.ErrorViewTrackingId = valueErrorViewTracking;
        this.positiveButtonEventTrackingId = valuePositiveButtonEventTracking;
        this.negativeButtonEventTrackingId = valueNegativeButtonEventTracking;
        this.neutralButtonEventTrackingId = valueNeutralButtonEventTracking;
    }
}
