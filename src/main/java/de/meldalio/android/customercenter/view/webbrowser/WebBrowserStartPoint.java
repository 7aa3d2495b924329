/*
 * Maps each web entry point the app can open to a fixed set of launch settings. These settings are
 * a target id, a title string resource, whether web single sign-on is used and the result reported
 * on close, plus, optionally, a close dialog, an HTTP method, an error event name or a need for
 * location permission. Each constant picks one of five package-private constructors by its
 * argument list. Every constructor sets the target id, title and SSO flag, and the fields a
 * constructor does not touch keep their declared defaults. Enum constants are single shared
 * instances and these fields are public and non-final, so any assignment to them is seen by every
 * later reader of that constant.
 */
package de.meldalio.android.customercenter.view.webbrowser;

import de.meldalio.android.customercenter.R;

import java.util.HashMap;

/**
 * The enumeration inside WebBrowserStartPoint defines a list of URL's, which you can start in an
 * WebBrowserActivity.
 */
public enum WebBrowserStartPoint {

    /**
     * Dummy starting point with an empty target id
     */
    NONE(
            "",
            0,
            false),

    /**
     * generic webview
     */
    GENERIC(
            "local.generic",
            0,
            true,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    /**
     * shows the customer center
     */
    CUSTOMERCENTER_GK(
            "any.kundencenter.gk",
            0,
            false),

    /**
     * shows the webshop
     */
    WEBSHOP(
            "any.webshop.default",
            0,
            true,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE,
            WebBrowserCloseDialog.WEBSHOP),

    /**
     * shows the webshop start page
     */
    MARKETING_CARD(
            "any.webshop.default",
            0,
            false,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    /**
     * shows the webshop start page, closes with a campaign dialog
     */
    MARKETING_CARD_WITH_DIALOG(
            "any.webshop.default",
            0,
            false,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE,
            WebBrowserCloseDialog.CAMPAIGN),

    /**
     * development target
     */
    DEV_TARGET(
            "dev.target.01",
            0,
            false),

    /**
     * shows device service pages
     */
    DEVICE_SERVICE(
            "fn.ess.hilfe.geraete.service",
            R.string.dsl_more_device_service_title,
            true,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    /**
     * shows booking page where a customer can book a new option for his mobile contract
     */
    CONTRACT_OPTIONS_BOOKING(
            "mf.any.phx.options.booking",
            R.string.start_webview_contract_options_booking,
            true,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),


    /**
     * POST twin of CONTRACT_OPTIONS_BOOKING, with the same title and SSO flag and a target id with
     * a .post suffix. The six-argument constructor makes httpMethod POST while redirectErrorEvent
     * stays null.
     */
    CONTRACT_OPTIONS_BOOKING_POST(
            "mf.any.phx.options.booking.post",
            R.string.start_webview_contract_options_booking,
            true,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE,
            HttpMethod.POST,
            null),


    /**
     * shows renewal of a customers mobile contract
     */
    CONTRACT_RENEWAL(
            "mf.post.phx.contract.renew",
            R.string.start_webview_contract_renewal,
            true,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    /**
     * Follows the same pattern as the booking POST entry, paired with CONTRACT_RENEWAL; only the
     * method and the suffixed target id differ.
     */
    CONTRACT_RENEWAL_POST(
            "mf.post.phx.contract.renew.post",
            R.string.start_webview_contract_renewal,
            true,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE,
            HttpMethod.POST,
            null),

    /**
     * shows change of customers mobile contract
     */
    CONTRACT_CHANGE(
            "mf.any.phx.contract.changetariff",
            R.string.start_webview_contract_change,
            true,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    /**
     * POST counterpart of CONTRACT_CHANGE, built the same way as the other two .post contract
     * entries.
     */
    CONTRACT_CHANGE_POST(
            "mf.any.phx.contract.changetariff.post",
            R.string.start_webview_contract_change,
            true,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE,
            HttpMethod.POST,
            null),

    /**
     * shows the view with the fup volume usage
     */
    CONTRACT_FUP(
            "fn.phx.contract.fup",
            0,
            true),

    /**
     * Three-argument form: with no result given, webBrowserResult keeps its default
     * CLOSED_BY_USER, and the close dialog, method and error event stay null, GET and null.
     */
    KEK_FIXEDLINE(
            "fn.lxs.kek.abgeben",
            0,
            true),

    /**
     * Has the same settings as KEK_FIXEDLINE apart from the target id.
     */
    KEK_MOBILE(
            "mf.any.vespakc.kek.abgeben",
            0,
            true),

    /**
     * Unlike the other two KEK entries, this one passes an explicit result, so closing reports
     * CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE instead of the CLOSED_BY_USER default.
     */
    KEK_40(
            "any.phx.kek.information",
            0,
            true,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    /**
     * gamification landing page
     */
    GAMIFICATION(
            "velti.landing",
            R.string.start_webview_velti_landing,
            true,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),


    /**
     * shows the webview on the online directory entry of a certain phone number
     */
    MANAGE_PHONE_BOOK_ENTRY(
            "any.verzeichniseintrag.pflegen",
            R.string.start_webview_manage_phone_book_entry,
            true,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE,
            HttpMethod.GET,
            "kundencenter-app.meineservices.telefonbucheintrag.redirectError"),

    /**
     * The shopfinder is used without web SSO and needs the location permission
     */
    SHOPFINDER(
            "shopfinder",
            R.string.start_webview_shopfinder,
            false,
            true,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    /**
     * Four-argument form: SSO on, an explicit close result, and the method left at its GET
     * default.
     */
    RELOCATION(
            "fn.ess.umzugswunsch",
            R.string.start_webview_relocation,
            true,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    /**
     * Shares its target id with DSL_TROUBLESHOOTING_ERROR_STATUS. Because it is built with three
     * arguments, it reports CLOSED_BY_USER on close, whereas that entry reports
     * CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE.
     */
    ESS_STOERUNG(
            "any.ess.hilfe.stoerungen",
            R.string.start_webview_ess_stoerung,
            true),

    /**
     * Uses SSO and reports CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE on close.
     */
    INVOICE_DEFERRED_PAYMENT(
            "any.ess.ratenplan",
            R.string.start_webview_ess_ratenzahlung,
            true,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    INVOICE_ACCOUNT_BALANCE(
            "any.phx.kundenkontoinfos",
            R.string.start_webview_account_balance,
            true,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    /**
     * Passes false for SSO, unlike the invoice entries above it.
     */
    DIGITAL_ASSISTANT(
            "any.digitalassistant.landing",
            R.string.digital_assistant_title,
            false,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    /**
     * Like NONE, this entry has an empty target id, but it does carry a title resource and an
     * explicit close result.
     */
    SETUP_ROUTER(
            "",
            R.string.start_router_ui_webview_dialog_title,
            false,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    /**
     * Title id 0 is not a valid Android resource id, so this entry supplies no title resource; it
     * runs without SSO and keeps the default CLOSED_BY_USER result.
     */
    CHARGE_PREPAID_ONLINE(
            "any.telekomaufladen",
            0,
            false),

    /**
     * Open the contract wizard to add a new contract.
     */
    ADD_NEW_CONTRACT(
            "any.phx.telekomlogin.mobilecontracts.add",
            R.string.add_new_contract_webview_title,
            true,
            WebBrowserResult.ADD_CONTRACT),

    /**
     * Just for testing. Use dev target and WebView for SSO.
     */
    WEBVIEW_DEVELOPER_TEST(
            "dev.target.01",
            R.string.webview_developer_testview,
            true,
            WebBrowserResult.ADD_CONTRACT),

    /**
     * Anonymous website firmware update (Web browser)
     */
    ROUTER_FIRMWARE_UPDATE(
            "fn.ess.hilfe.router.firmware.update",
            R.string.link_firmware_update_website_title,
            false,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    /**
     * A help page opened without SSO, with its own title resource.
     */
    SPEED_HOME_HELP(
            "fn.ess.hilfe.speedhomewifi.fehlerbehebung",
            R.string.speedhome_wifi_webview_dialog_title,
            false,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    /**
     * Has the same target id as DSL_TROUBLESHOOTING_TIPS but a different title, so the target id
     * alone does not single out a constant.
     */
    DSLH_OPTIMIZE_WIFI(
            "fn.ess.hilfe.wlan.optimieren",
            R.string.dslh_optimize_wifi_title,
            false,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    /**
     * Opened without SSO and reports CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE on close.
     */
    RETURN_PORTAL(
            "any.arvato.fernabsatz.retoure",
            R.string.orderdetails_returnportal_title,
            false,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    /**
     * Passes title id 0 and no SSO, as CONNECT_MASTERUSER_CONTRACTS does.
     */
    CONNECT_USER_CONTRACTS(
            "mf.ess.hilfe.rolle.nutzer",
            0,
            false,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    CONNECT_MASTERUSER_CONTRACTS(
            "fn.ess.hilfe.rolle.masteruser",
            0,
            false,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    /**
     * First of five help entries under the content.tvbox5 prefix; each runs without SSO and has
     * its own title resource.
     */
    MAGENTA_TV_BOX_PUT_BATTERIES_INTO_REMOTE_CONTROL(
            "content.tvbox5.hilfe.fernbedienung.leuchtanzeigen",
            R.string.magenta_tv_box_put_batteries_into_remote_control_title,
            false,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    MAGENTA_TV_BOX_USE_OLD_RECORDINMGS(
            "content.tvbox5.hilfe.festplatte.tausch",
            R.string.magenta_tv_box_use_old_recordings_title,
            false,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    MAGENTA_TV_BOX_WLAN_TIPPS(
            "content.tvbox5.hilfe.wlan.optimieren",
            R.string.magenta_tv_box_wlan_tipps_title,
            false,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    MAGENTA_TV_BOX_LED_SIGNALS(
            "content.tvbox5.hilfe.leuchtanzeigen",
            R.string.magenta_tv_box_led_signals_title,
            false,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    MAGENTA_TV_BOX_CONNECT_REMOTE_CONTROL_LEDS(
            "content.tvbox5.hilfe.fernbedienung.verbinden",
            R.string.magenta_tv_box_connect_remote_control_leds_title,
            false,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    /**
     * Opened with SSO, unlike DSL_TROUBLESHOOTING_TIPS, which runs without it.
     */
    DSL_TROUBLESHOOTING_MEASUREMENT(
            "fn.ess.hilfe.leitungspruefung",
            R.string.troubleshooting_more_help_troubleshooting_title,
            true,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    /**
     * Same target id as ESS_STOERUNG, but with a troubleshooting title and an explicit close
     * result.
     */
    DSL_TROUBLESHOOTING_ERROR_STATUS(
            "any.ess.hilfe.stoerungen",
            R.string.troubleshooting_more_error_status_title,
            true,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    DSL_TROUBLESHOOTING_TIPS(
            "fn.ess.hilfe.wlan.optimieren",
            R.string.troubleshooting_more_wifi_tips_title,
            false,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE),

    /**
     * The only POST entry without SSO; it uses the six-argument form with a null error event.
     */
    WECARE(
            "any.handyankauf",
            R.string.wecare_title,
            false,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE,
            HttpMethod.POST,
            null),

    /**
     * Passes HttpMethod.GET explicitly, which equals the field default, so it ends up with the
     * same settings the four-argument constructor would give it.
     */
    WECARE_PRIVACY(
            "any.handyankauf.datenschutzhinweise",
            R.string.wecare_title,
            false,
            WebBrowserResult.CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE,
            HttpMethod.GET,
            null);

    /**
     * Target key passed first to every constant. It may be empty (NONE, SETUP_ROUTER) and is not
     * unique; for example, any.webshop.default is shared by three constants.
     */
    public String ddsTargetId;

    /**
     * String resource id for the title; 0 marks entries without a title resource.
     */
    public int titleResourceId;

    public String titleResourceString;

    /**
     * Set from the third constructor argument in every constructor.
     */
    public boolean useWebSSO;

    public String primaryUrl;

    /**
     * Left false by every constructor except the one taking two booleans, and SHOPFINDER is the
     * only constant that uses that one.
     */
    public boolean needLocationPermission;

    /**
     * Field initializers run before the constructor body, so this default survives only for
     * constants built with the three-argument constructor, such as NONE or CONTRACT_FUP.
     */
    public WebBrowserResult webBrowserResult = WebBrowserResult.CLOSED_BY_USER;

    /**
     * Set only by the constructor taking a WebBrowserCloseDialog; WEBSHOP and
     * MARKETING_CARD_WITH_DIALOG are the only entries with a non-null value.
     */
    public WebBrowserCloseDialog closeDialog = null;

    /**
     * Changed only by the six-argument constructor; the three .post contract entries and WECARE
     * are the entries that set POST.
     */
    public HttpMethod httpMethod = HttpMethod.GET;

    public HashMap<String, String> httpParameter = null;

    public HashMap<String, String> httpHeader = null;

    /**
     * Only MANAGE_PHONE_BOOK_ENTRY sets a non-null event name; the other entries using the
     * six-argument constructor pass null explicitly.
     */
    public String redirectErrorEvent = null;

    /**
     * Three-argument form: leaves the result, close dialog, method, error event and location flag
     * at their field defaults.
     */
    WebBrowserStartPoint(String targetId, int titleStringId, boolean useSSO) {
        ddsTargetId = targetId;
        titleResourceId = titleStringId;
        useWebSSO = useSSO;
    }

    /**
     * Adds the close result for entries that need CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE or
     * ADD_CONTRACT instead of the CLOSED_BY_USER default.
     */
    WebBrowserStartPoint(String targetId, int titleStringId, boolean useSSO, WebBrowserResult webBrowserResult) {
        ddsTargetId = targetId;
        titleResourceId = titleStringId;
        useWebSSO = useSSO;
        this.webBrowserResult = webBrowserResult;
    }

    /**
     * Sets the method and the error event together, so any entry choosing a method must also pass
     * an event name or null.
     */
    WebBrowserStartPoint(String targetId, int titleStringId, boolean useSSO, WebBrowserResult webBrowserResult, HttpMethod httpMethod, String redirectErrorEvent) {
        ddsTargetId = targetId;
        titleResourceId = titleStringId;
        useWebSSO = useSSO;
        this.webBrowserResult = webBrowserResult;
        this.httpMethod = httpMethod;
        this.redirectErrorEvent = redirectErrorEvent;
    }

    /**
     * Java chooses between this overload and the other five-argument one by the type of the fourth
     * argument: a WebBrowserResult here, a boolean there.
     */
    WebBrowserStartPoint(String targetId, int titleStringId, boolean useSSO, WebBrowserResult webBrowserResult, WebBrowserCloseDialog closeDialog) {
        ddsTargetId = targetId;
        titleResourceId = titleStringId;
        useWebSSO = useSSO;
        this.webBrowserResult = webBrowserResult;
        this.closeDialog = closeDialog;
    }

    /**
     * The only constructor that sets needLocationPermission, and the flag comes before the result;
     * for example, SHOPFINDER passes false for SSO and true for location.
     */
    WebBrowserStartPoint(String targetId, int titleStringId, boolean useSSO, boolean needLocationPermission, WebBrowserResult webBrowserResult) {
        ddsTargetId = targetId;
        titleResourceId = titleStringId;
        useWebSSO = useSSO;
        this.needLocationPermission = needLocationPermission;
        this.webBrowserResult = webBrowserResult;
    }

}
