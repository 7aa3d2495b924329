/*
 * Defines named String constants whose values are camelCase key names; the interface has no
 * methods.
 */
package de.meldalio.android.customercenter.persistence.types;

public interface SnippetKeys  {


    /**
     * Interface fields are implicitly public static final, and these compile-time constants are
     * inlined into the classes that use them, so changing a value needs every user recompiled.
     */
    public static final String WEB_HELP_URL = "webHelpUrl";
    public static final String APP_VERSION_CODE = "appVersionCode";

    public static final String REGISTRATION_URL = "registrationUrl";
    public static final String CHARGE_PREPAID_URL = "chargePrepaidUrl";
    public static final String ORDER_STATUS_DETAIL_URL = "orderStatusDetailUrl";
    public static final String ORDER_STATUS_CONTRACT_URL = "orderStatusContractUrl";
    public static final String TELEKOM_COMMUNITY_URL = "telekomCommunityUrl";
    public static final String PASSWORD_FORGOTTEN_URLX = "passwordForgottenUrl";

    public static final String PRIVACY = "privacy";
    public static final String PRIVACY_SECOND = "privacySecondPart";
    public static final String IMPRINT = "imprint";
}
