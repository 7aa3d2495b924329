/*
 * Maps each error code the app can raise to a fixed set of display settings: a title and default
 * message resource id, when the error is shown, which controls the error view offers, and the
 * handling for the positive, negative and neutral choice. Every constant is built through a chain
 * of constructors that ends in the eleven-argument one, so rows with only seven arguments get no
 * tracking, a non-fullscreen layout and zero for icon and head-title ids. Each constant is a
 * single shared instance whose fields are public and writable, so a value a caller writes into a
 * field is seen by every other reader of that constant for the rest of the process. Declaration
 * order fixes each constant's ordinal and the order values() returns, so inserting or moving a row
 * shifts the ordinals of every row after it.
 */
package de.meldalio.android.customercenter.view.errorhandling;

import de.meldalio.android.customercenter.R;

/**
 * Each row passes, in order: title id, default message id, display delay, controls, then the
 * positive, negative and neutral handling, optionally followed by tracking, fullscreen flag, icon
 * id and head-title id. A 0 in an id slot means the row carries no resource for that slot. Every
 * row here passes NONE as the neutral handling, and rows whose controls offer only one button
 * leave the negative handling at NONE as well.
 */
public enum ErrorResponseCode {
    /**
     * CD000, CD003 and CD004 carry no ids and use DONT_SHOW. CD001 and CD002 carry only a message
     * id and use SHOW_LATER; none of the five has any handling besides NONE.
     */
    CD000(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CD001(0, R.string.contract_details_error_code_cd001, ErrorDisplayDelay.SHOW_LATER, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CD002(0, R.string.contract_details_error_code_cd002, ErrorDisplayDelay.SHOW_LATER, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CD003(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CD004(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    /**
     * CO01 and CO02 carry a message id even though their delay is DONT_SHOW. CO02 differs from
     * CO01 only in CLOSE_ONLY controls, and CO03 keeps those controls but switches to
     * SHOW_IMMEDIATELY.
     */
    CO01(0, R.string.contracts_error_code_co01, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CO02(0, R.string.contracts_error_code_co02, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CO03(0, R.string.contracts_error_code_co03, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CO04(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CO05(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CO06(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CO07(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    /**
     * CO08 is the only row in this group that is shown immediately with OK_ONLY controls and no
     * handling.
     */
    CO08(0, R.string.contracts_error_code_co08, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CO09(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    /**
     * CO10 to CO12 differ only in their message id: each is shown immediately with CLOSE_RELOAD
     * controls and RESTART as the positive handling. They are the only CO rows whose handling is
     * not NONE.
     */
    CO10(0, R.string.contracts_error_code_co10, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.CLOSE_RELOAD, ErrorHandling.RESTART, ErrorHandling.NONE, ErrorHandling.NONE),
    CO11(0, R.string.contracts_error_code_co11, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.CLOSE_RELOAD, ErrorHandling.RESTART, ErrorHandling.NONE, ErrorHandling.NONE),
    CO12(0, R.string.contracts_error_code_co12, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.CLOSE_RELOAD, ErrorHandling.RESTART, ErrorHandling.NONE, ErrorHandling.NONE),
    CO13(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CO14(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CO15(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CO16(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    /**
     * The CU rows and G03 carry both a title and a message id but use DONT_SHOW, OK_ONLY and no
     * handling.
     */
    CU01(R.string.customer_account_error_code_cu01_title, R.string.customer_account_error_code_cu01_message, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CU02(R.string.customer_account_error_code_cu02_title, R.string.customer_account_error_code_cu02_message, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CU03(R.string.customer_account_error_code_cu03_title, R.string.customer_account_error_code_cu03_message, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CU04(R.string.customer_account_error_code_cu04_title, R.string.customer_account_error_code_cu04_message, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CU06(R.string.customer_account_error_code_cu06_title, R.string.customer_account_error_code_cu06_message, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    G03(R.string.customer_account_error_code_g03_title, R.string.customer_account_error_code_g03_message, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    /**
     * DKK01 and DKK02 carry no ids; DKK03 and DKK04 below carry both.
     */
    DKK01(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    DKK02(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    DKK03(R.string.customer_account_error_code_dkk03_title, R.string.customer_account_error_code_dkk03_message, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    DKK04(R.string.customer_account_error_code_dkk04_title, R.string.customer_account_error_code_dkk04_message, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    /**
     * DKK05, DKK06, DKK09 and DKK10 pass -1 instead of 0 in both id slots. Any check that compares
     * these ids against 0 alone therefore sees them as set.
     */
    DKK05(-1, -1, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    DKK06(-1, -1, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    DKK09(-1, -1, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    DKK10(-1, -1, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    /**
     * DKK11, DKK99 and DKK98 carry both ids and follow the same DONT_SHOW, OK_ONLY, no-handling
     * pattern as the other DKK rows that have ids. DKK99 is declared before DKK98, so its ordinal
     * is the lower of the two.
     */
    DKK11(R.string.customer_account_error_code_dkk11_title, R.string.customer_account_error_code_dkk11_message, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    DKK99(R.string.customer_account_error_code_dkk99_title, R.string.customer_account_error_code_dkk99_message, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    DKK98(R.string.customer_account_error_code_dkk98_title, R.string.customer_account_error_code_dkk98_message, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    /**
     * All PA rows share one header text id as title. PA01 pairs RELOAD_ONLY controls with
     * SIMULATE_HEADER_BACK_BUTTON as its single handling.
     */
    PA01(R.string.passes_error_code_paXX_header_text, R.string.passes_error_code_pa01, ErrorDisplayDelay.SHOW_LATER, ErrorControls.RELOAD_ONLY, ErrorHandling.SIMULATE_HEADER_BACK_BUTTON, ErrorHandling.NONE, ErrorHandling.NONE),
    PA02(R.string.passes_error_code_paXX_header_text, R.string.passes_error_code_pa02, ErrorDisplayDelay.SHOW_LATER, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    /**
     * PA03 offers two buttons, RELOAD_CANCEL, so it fills both handlings: RELOAD_BUYPASS for the
     * positive choice and SHOW_CONSUMPTION_FRAGMENT for the negative one.
     */
    PA03(R.string.passes_error_code_paXX_header_text, R.string.passes_error_code_pa03, ErrorDisplayDelay.SHOW_LATER, ErrorControls.RELOAD_CANCEL, ErrorHandling.RELOAD_BUYPASS, ErrorHandling.SHOW_CONSUMPTION_FRAGMENT, ErrorHandling.NONE),
    /**
     * LOAD_PREPAID_ONLY controls pair with LOAD_PREPAID as the positive handling; PA04 is the only
     * PA row with this pair.
     */
    PA04(R.string.passes_error_code_paXX_header_text, R.string.passes_error_code_pa04, ErrorDisplayDelay.SHOW_LATER, ErrorControls.LOAD_PREPAID_ONLY, ErrorHandling.LOAD_PREPAID, ErrorHandling.NONE, ErrorHandling.NONE),
    PA05(R.string.passes_error_code_paXX_header_text, R.string.passes_error_code_pa05, ErrorDisplayDelay.SHOW_LATER, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    /**
     * PA06 is the only PA row shown immediately. It uses the general unknown-error message with
     * RELOGIN, the same message, delay, controls and handling as DEFAULT, but with the PA header
     * as title.
     */
    PA06(R.string.passes_error_code_paXX_header_text, R.string.general_error_unknown, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.RELOGIN, ErrorHandling.NONE, ErrorHandling.NONE),
    /**
     * PA_429 and PA_500 keep the PA header, are delayed, offer close only and have no handling.
     * PA_429 takes its message from the general 429 text and PA_500 from a passes-specific one.
     */
    PA_429(R.string.passes_error_code_paXX_header_text, R.string.general_error_code_429, ErrorDisplayDelay.SHOW_LATER, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    PA_500(R.string.passes_error_code_paXX_header_text, R.string.passes_error_code_500, ErrorDisplayDelay.SHOW_LATER, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),

    /**
     * PW01 to PW05 repeat PA01 to PA05 row for row. The only difference is PW04's title: it uses
     * its own pw04 header id, while its message is still the pa04 one.
     */
    PW01(R.string.passes_error_code_paXX_header_text, R.string.passes_error_code_pa01, ErrorDisplayDelay.SHOW_LATER, ErrorControls.RELOAD_ONLY, ErrorHandling.SIMULATE_HEADER_BACK_BUTTON, ErrorHandling.NONE, ErrorHandling.NONE),
    PW02(R.string.passes_error_code_paXX_header_text, R.string.passes_error_code_pa02, ErrorDisplayDelay.SHOW_LATER, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    PW03(R.string.passes_error_code_paXX_header_text, R.string.passes_error_code_pa03, ErrorDisplayDelay.SHOW_LATER, ErrorControls.RELOAD_CANCEL, ErrorHandling.RELOAD_BUYPASS, ErrorHandling.SHOW_CONSUMPTION_FRAGMENT, ErrorHandling.NONE),
    PW04(R.string.passes_error_code_pw04_header_text, R.string.passes_error_code_pa04, ErrorDisplayDelay.SHOW_LATER, ErrorControls.LOAD_PREPAID_ONLY, ErrorHandling.LOAD_PREPAID, ErrorHandling.NONE, ErrorHandling.NONE),
    PW05(R.string.passes_error_code_paXX_header_text, R.string.passes_error_code_pa05, ErrorDisplayDelay.SHOW_LATER, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),

    /**
     * RS001 to RS004 differ only in their message id. Each is delayed, offers RELOAD_CANCEL and
     * maps positive to RELOAD_REDIRECTIONS and negative to SHOW_CONSUMPTION_FRAGMENT.
     */
    RS001(0, R.string.redirection_status_error_code_rs001, ErrorDisplayDelay.SHOW_LATER, ErrorControls.RELOAD_CANCEL, ErrorHandling.RELOAD_REDIRECTIONS, ErrorHandling.SHOW_CONSUMPTION_FRAGMENT, ErrorHandling.NONE),
    RS002(0, R.string.redirection_status_error_code_rs002, ErrorDisplayDelay.SHOW_LATER, ErrorControls.RELOAD_CANCEL, ErrorHandling.RELOAD_REDIRECTIONS, ErrorHandling.SHOW_CONSUMPTION_FRAGMENT, ErrorHandling.NONE),
    RS003(0, R.string.redirection_status_error_code_rs003, ErrorDisplayDelay.SHOW_LATER, ErrorControls.RELOAD_CANCEL, ErrorHandling.RELOAD_REDIRECTIONS, ErrorHandling.SHOW_CONSUMPTION_FRAGMENT, ErrorHandling.NONE),
    RS004(0, R.string.redirection_status_error_code_rs004, ErrorDisplayDelay.SHOW_LATER, ErrorControls.RELOAD_CANCEL, ErrorHandling.RELOAD_REDIRECTIONS, ErrorHandling.SHOW_CONSUMPTION_FRAGMENT, ErrorHandling.NONE),

    /**
     * RD000 is the only RD row with two buttons and a negative handling. RD001 to RD005 use
     * OK_ONLY with RELOAD_CALLFORWARDINGS as their single handling, and all six are shown
     * immediately.
     */
    RD000(0, R.string.redirection_error_code_rd000, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.RELOAD_CANCEL, ErrorHandling.RELOAD_CALLFORWARDINGS, ErrorHandling.SHOW_CONSUMPTION_FRAGMENT, ErrorHandling.NONE),
    RD001(0, R.string.redirection_error_code_rd001, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.RELOAD_CALLFORWARDINGS, ErrorHandling.NONE, ErrorHandling.NONE),
    RD002(0, R.string.redirection_error_code_rd002, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.RELOAD_CALLFORWARDINGS, ErrorHandling.NONE, ErrorHandling.NONE),
    RD003(0, R.string.redirection_error_code_rd003, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.RELOAD_CALLFORWARDINGS, ErrorHandling.NONE, ErrorHandling.NONE),
    RD004(0, R.string.redirection_error_code_rd004, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.RELOAD_CALLFORWARDINGS, ErrorHandling.NONE, ErrorHandling.NONE),
    RD005(0, R.string.redirection_error_code_rd005, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.RELOAD_CALLFORWARDINGS, ErrorHandling.NONE, ErrorHandling.NONE),

    /**
     * INOV001 is the only row in its group with a header id and with a negative handling. INOV002
     * offers the same RELOAD_CANCEL controls but leaves the negative handling at NONE.
     */
    INOV001(R.string.invoice_overview_error_inov001_header, R.string.invoice_overview_error_inov001, ErrorDisplayDelay.SHOW_LATER, ErrorControls.RELOAD_CANCEL, ErrorHandling.RELOAD_INVOICE_OVERVIEW, ErrorHandling.SHOW_CONSUMPTION_FRAGMENT, ErrorHandling.NONE),
    INOV002(0, R.string.invoice_overview_error_inov002, ErrorDisplayDelay.SHOW_LATER, ErrorControls.RELOAD_CANCEL, ErrorHandling.RELOAD_INVOICE_OVERVIEW, ErrorHandling.NONE, ErrorHandling.NONE),
    /**
     * INOV003 and INOV004 are hidden. INOV005 uses SHOW_LATER and CLOSE_ONLY with no ids at all,
     * so any text it shows has to come from outside this table.
     */
    INOV003(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    INOV004(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    INOV005(0, 0, ErrorDisplayDelay.SHOW_LATER, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),

    /**
     * Both invoice-item rows are shown immediately and use GO_BACK as the handling for their
     * single OK button.
     */
    INIS001(R.string.invoice_items_sums_error_inis001_header, R.string.invoice_items_sums_error_inis001, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.GO_BACK, ErrorHandling.NONE, ErrorHandling.NONE),
    INIP001(R.string.invoice_items_positions_error_inip001_header, R.string.invoice_items_positions_error_inip001, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.GO_BACK, ErrorHandling.NONE, ErrorHandling.NONE),

    /**
     * INVS001 uses the same SHOW_INVOICEOVERVIEW_FRAGMENT handling as
     * MAINTENANCE_INVOICES_SPECIAL, but with OK_ONLY controls instead of the back-to-overview
     * control.
     */
    INVS001(R.string.invoice_pdf_download_header, R.string.invoice_pdf_download, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.SHOW_INVOICEOVERVIEW_FRAGMENT, ErrorHandling.NONE, ErrorHandling.NONE),

    /**
     * GCI_ANY and the RC rows share one header id. GCI_ANY is hidden and has no handling, while
     * the RC rows are shown immediately with CONTACT_RELOAD_GETCHANNELINFOS.
     */
    GCI_ANY(R.string.dialog_error_magic_button_header, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    RC_ANY(R.string.dialog_error_magic_button_header, R.string.dialog_error_magic_button_default_message, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.CLOSE_ONLY, ErrorHandling.CONTACT_RELOAD_GETCHANNELINFOS, ErrorHandling.NONE, ErrorHandling.NONE),
    /**
     * RC003 and RC004 have message id 0, unlike RC_ANY, which carries a default message id. Their
     * text therefore has to come from outside this table.
     */
    RC003(R.string.dialog_error_magic_button_header, 0, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.CLOSE_ONLY, ErrorHandling.CONTACT_RELOAD_GETCHANNELINFOS, ErrorHandling.NONE, ErrorHandling.NONE),
    RC004(R.string.dialog_error_magic_button_header, 0, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.CLOSE_ONLY, ErrorHandling.CONTACT_RELOAD_GETCHANNELINFOS, ErrorHandling.NONE, ErrorHandling.NONE),

    /**
     * RB01, RB02, CB02 and CB03 carry no ids. RB03 and CB01 carry both title and message ids, and
     * all six use DONT_SHOW with CLOSE_ONLY.
     */
    RB01(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    RB02(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    RB03(R.string.bank_data_rb03_error_title, R.string.bank_data_rb03_error_message, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CB01(R.string.bank_data_cb01_error_title, R.string.bank_data_cb01_error_message, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CB02(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CB03(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),

    /**
     * The CA and OR rows below all carry no ids and use DONT_SHOW, CLOSE_ONLY and no handling.
     */
    CA01(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CA02(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CA03(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    CA04(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),

    OR10(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    OR11(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    OR12(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    OR20(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    OR21(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),

    /**
     * CB_500 has only a message id and is hidden like the other bank-data rows.
     */
    CB_500(0, R.string.change_bank_data_error_500, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),

    /**
     * SSO_NETWORK uses exactly the same title and message ids as NO_NETWORK.
     */
    SSO_NETWORK(R.string.no_network_error_title, R.string.no_network_error_message, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    /**
     * SSO_GENERAL passes ten arguments, so it goes through the ten-argument constructor and its
     * head-title id becomes 0. It is fullscreen, carries its own tracking value and warning icon,
     * and maps RETRY_CANCEL to RETRY_LOGIN for the positive choice and SHOW_CONSUMPTION_FRAGMENT
     * for the negative one.
     */
    SSO_GENERAL(R.string.sso_general_error_title, R.string.sso_general_error_message, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.RETRY_CANCEL, ErrorHandling.RETRY_LOGIN, ErrorHandling.SHOW_CONSUMPTION_FRAGMENT, ErrorHandling.NONE, ErrorTrackingValues.SSO_GENERAL_TRACKING, true, R.drawable.ic_warning_icon),

    /**
     * All connection rows here are shown immediately with OK_ONLY. Only NO_HTTPS adds a handling,
     * RELOGIN. SUPPRESSED_COMMAND and SUPPRESSED_ACTION reuse the no-network title and message.
     */
    TIMEOUT(R.string.network_timeout_error_title, R.string.network_timeout_error_message, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    NO_HTTPS(R.string.no_network_error_title, R.string.no_https_error_message, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.RELOGIN, ErrorHandling.NONE, ErrorHandling.NONE),
    NO_NETWORK(R.string.no_network_error_title, R.string.no_network_error_message, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    NO_CONNECTION(R.string.no_connection_error_title, R.string.no_connection_error_message, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    SUPPRESSED_COMMAND(R.string.no_network_error_title, R.string.no_network_error_message, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    SUPPRESSED_ACTION(R.string.no_network_error_title, R.string.no_network_error_message, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),

    /**
     * HTTP_419 is hidden with no ids. HTTP_419_RENEWAL_FAILED and the 401 and 5xx rows are shown
     * immediately and map their single button to RELOGIN.
     */
    HTTP_401(0, R.string.general_error_401, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.RELOGIN, ErrorHandling.NONE, ErrorHandling.NONE),
    HTTP_419(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    HTTP_419_RENEWAL_FAILED(0, R.string.general_error_unknown, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.RELOGIN, ErrorHandling.NONE, ErrorHandling.NONE),
    HTTP_500(0, R.string.general_error_500, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.RELOGIN, ErrorHandling.NONE, ErrorHandling.NONE),
    HTTP_503(0, R.string.general_error_503, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.RELOGIN, ErrorHandling.NONE, ErrorHandling.NONE),
    /**
     * HTTP_504 uses the same message id as HTTP_503.
     */
    HTTP_504(0, R.string.general_error_503, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.RELOGIN, ErrorHandling.NONE, ErrorHandling.NONE),

    /**
     * Carries no ids and is hidden; its settings match CD000.
     */
    SIM_TO_ANON_DOWNGRADE_SERVICE_NOT_ALLOWED(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),

    /**
     * GENERAL_FATAL has the same message, delay, controls and handling as DEFAULT.
     */
    GENERAL_FATAL(0, R.string.general_error_unknown, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.RELOGIN, ErrorHandling.NONE, ErrorHandling.NONE),
    /**
     * Carries both ids but is hidden and has no handling.
     */
    BANKDATA_BYPASS_ECARE_BUGS(R.string.bank_data_bypass_ecare_bugs_title, R.string.bank_data_bypass_ecare_bugs_message, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),

    /**
     * All web-browser rows are shown immediately with CLOSE_ONLY. Only LOGIN_EXPIRED and SSL add a
     * handling, RESTART, and LOGIN_EXPIRED reuses the general 401 message.
     */
    WEBBROWSER_SAM3(0, R.string.webbrowser_sam3_error, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    WEBBROWSER_AUTH(0, R.string.webbrowser_auth_error, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    WEBBROWSER_LOGIN_EXPIRED(0, R.string.general_error_401, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.CLOSE_ONLY, ErrorHandling.RESTART, ErrorHandling.NONE, ErrorHandling.NONE),
    WEBBROWSER_DDS(0, R.string.webbrowser_dds_error, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    WEBBROWSER_SSL(0, R.string.webbrowser_ssl_error, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.CLOSE_ONLY, ErrorHandling.RESTART, ErrorHandling.NONE, ErrorHandling.NONE),
    WEBBROWSER_WEB(0, R.string.webbrowser_web_error, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),

    /**
     * Most maintenance rows carry no title or message ids; any text they show has to come from
     * outside this table.
     */
    MAINTENANCE_GENERAL(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    MAINTENANCE_BANKDATA_GENERAL(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    MAINTENANCE_BANKDATA_MOBILE(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    MAINTENANCE_BANKDATA_FIXED(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),

    MAINTENANCE_ORDERS_GENERAL(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    MAINTENANCE_ORDERS_MOBILE(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    MAINTENANCE_ORDERS_FIXED(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),

    /**
     * The invoice maintenance rows differ in delay: GENERAL is hidden, MOBILE and FIXED are
     * delayed, and SPECIAL is shown immediately. SPECIAL pairs BACK_TO_INVOICE_OVERVIEW controls
     * with SHOW_INVOICEOVERVIEW_FRAGMENT.
     */
    MAINTENANCE_INVOICES_GENERAL(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    MAINTENANCE_INVOICES_MOBILE(0, 0, ErrorDisplayDelay.SHOW_LATER, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    MAINTENANCE_INVOICES_FIXED(0, 0, ErrorDisplayDelay.SHOW_LATER, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    MAINTENANCE_INVOICES_SPECIAL(0, 0, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.BACK_TO_INVOICE_OVERVIEW, ErrorHandling.SHOW_INVOICEOVERVIEW_FRAGMENT, ErrorHandling.NONE, ErrorHandling.NONE),

    /**
     * These two rows pass all eleven arguments: no tracking, fullscreen, warning icon and the
     * maintenance head title. Title and message ids stay 0, so only the head title comes from this
     * table. VIDEOIDENT additionally maps its back control to SHOW_MORE_MENU.
     */
    MAINTENANCE_CALLFORWARDING(0, 0, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.BACK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE, ErrorTrackingValues.NO_TRACKING, true, R.drawable.ic_warning_icon, R.string.maintenance_message_title),
    MAINTENANCE_VIDEOIDENT(0, 0, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.BACK_ONLY, ErrorHandling.SHOW_MORE_MENU, ErrorHandling.NONE, ErrorHandling.NONE, ErrorTrackingValues.NO_TRACKING, true, R.drawable.ic_warning_icon, R.string.maintenance_message_title),
    /**
     * VOUCHER_RECHARGE, MOBILE and FIXEDLINE are shown immediately with close only but carry no
     * ids.
     */
    MAINTENANCE_VOUCHER_RECHARGE(0, 0, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),

    MAINTENANCE_MOBILE(0, 0, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),

    MAINTENANCE_FIXEDLINE(0, 0, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),

    /**
     * These maintenance rows are hidden, carry no ids and have no handling.
     */
    MAINTENANCE_USABILLA(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    MAINTENANCE_SMARTFOTOSHARE(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    MAINTENANCE_FOTOHILFE_VISIBLE(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    MAINTENANCE_LOGIN(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    MAINTENANCE_KEKSTATUS(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    MAINTENANCE_CUSTOMERACCOUNTS(0, 0, ErrorDisplayDelay.DONT_SHOW, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),

    /**
     * LIMIT01 shares the general 429 message with PA_429 but uses the general 429 header instead
     * of the PA header.
     */
    LIMIT01(R.string.general_error_code_429_header_text, R.string.general_error_code_429, ErrorDisplayDelay.SHOW_LATER, ErrorControls.CLOSE_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE),
    /**
     * INVALID_TOID is the only row that sets title, message and head-title ids together. It is
     * fullscreen with the graphical error icon and back-only controls, and has no handling.
     */
    INVALID_TOID(R.string.invalid_toid_title, R.string.invalid_toid_message, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.BACK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE, ErrorTrackingValues.NO_TRACKING, true, R.drawable.ic_error_graphical, R.string.invalid_toid_head_title),

    // photo share
    PHOTOSHARE_NO_INTERNET(R.string.photo_help_acquire_session_no_internet_title, R.string.photo_help_acquire_session_no_internet_message, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.CLOSE_ONLY, ErrorHandling.PHOTOSHARE_SHARE_NO_INTERNET_CLOSED, ErrorHandling.NONE, ErrorHandling.NONE),
    /**
     * Pairs photoshare-specific controls with PHOTOSHARE_SHARE_OTHER_IMAGE as the positive
     * handling and leaves the negative one at NONE.
     */
    PHOTOSHARE_BACKBUTTON_IN_LIVE(R.string.photo_help_live_session_backbutton_dialog_title, R.string.photo_help_live_session_backbutton_dialog_message, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.PHOTOSHARE_LIVE_BACKBUTTON_DIALOG, ErrorHandling.PHOTOSHARE_SHARE_OTHER_IMAGE, ErrorHandling.NONE, ErrorHandling.NONE),
    /**
     * Fills both handlings for its two-choice controls: PHOTOSHARE_QUIT for the positive choice
     * and PHOTOSHARE_RESUME for the negative one.
     */
    PHOTOSHARE_CLOSE_SESSION_REQUESTED(R.string.photo_help_live_session_closebutton_dialog_title, R.string.photo_help_live_session_closebutton_dialog_message, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.PHOTOSHARE_LIVE_CLOSEBUTTON_DIALOG, ErrorHandling.PHOTOSHARE_QUIT, ErrorHandling.PHOTOSHARE_RESUME, ErrorHandling.NONE),
    /**
     * Maps the single OK button to PHOTOSHARE_QUIT_BY_AGENT, a different handling from the
     * user-requested quit above.
     */
    PHOTOSHARE_SESSION_CLOSED_BY_AGENT(R.string.photo_help_session_closed_by_agent_dialog_title, R.string.photo_help_session_closed_by_agent_dialog_message, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.PHOTOSHARE_QUIT_BY_AGENT, ErrorHandling.NONE, ErrorHandling.NONE),

    // speedtest
    SPEEDTEST_DELETE_RECENTS_REQUESTED(0, R.string.speedtest_clear_recents_dialog_title, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.SPEEDTEST_CLEARLIST_DIALOG, ErrorHandling.SPEEDTEST_CLEARLIST_CONTINUE, ErrorHandling.NONE, ErrorHandling.NONE),

    // default error code
    DEFAULT(0, R.string.general_error_unknown, ErrorDisplayDelay.SHOW_IMMEDIATELY, ErrorControls.OK_ONLY, ErrorHandling.RELOGIN, ErrorHandling.NONE, ErrorHandling.NONE),

    // fallback error code, not shown
    UNKNOWN(0, R.string.general_error_unknown, ErrorDisplayDelay.DONT_SHOW, ErrorControls.OK_ONLY, ErrorHandling.NONE, ErrorHandling.NONE, ErrorHandling.NONE);

    /**
     * Title resource id; 0 for rows without a title, -1 for the four DKK rows above.
     */
    public int titleResourceId;
    /**
     * Default message id; 0 for rows without one. Callers can supply other text, since several
     * shown rows leave this slot at 0.
     */
    public int defaultMessageResourceId;
    /**
     * Display timing for the row; DONT_SHOW, SHOW_LATER and SHOW_IMMEDIATELY all appear in the
     * table.
     */
    public ErrorDisplayDelay errorDisplayDelay;
    /**
     * Which buttons or controls the error view offers.
     */
    public ErrorControls errorControls;
    /**
     * Handling tied to the positive choice; most shown rows put their only action here.
     */
    public ErrorHandling errorHandlingPositive;
    /**
     * Handling tied to the negative choice. Rows with two-button controls such as RELOAD_CANCEL
     * set it, but INOV002 and RD rows with one button leave it at NONE.
     */
    public ErrorHandling errorHandlingNegative;
    /**
     * Neutral-choice handling; every row in this table sets it to NONE.
     */
    public ErrorHandling errorHandlingNeutral;
    /**
     * Tracking value; NO_TRACKING for every row except SSO_GENERAL.
     */
    public ErrorTrackingValues errorTrackingValues;
    /**
     * True only for rows passing ten or more arguments: SSO_GENERAL, the two fullscreen
     * maintenance rows and INVALID_TOID.
     */
    public boolean isFullscreen;
    /**
     * Icon resource id; 0 unless the row passes ten or more arguments.
     */
    public int iconResourceId;
    /**
     * Head-title id, set only by eleven-argument rows. For example, SSO_GENERAL passes ten
     * arguments and gets 0 here.
     */
    public int headTitleId;

    /**
     * Used by most rows. It fills tracking with NO_TRACKING, fullscreen with false and icon and
     * head-title ids with 0; CD000, for example, ends up with those four defaults.
     */
    ErrorResponseCode(int titleResourceId, int defaultMessageResourceId, ErrorDisplayDelay errorDisplayDelay, ErrorControls errorControls, ErrorHandling errorHandlingPositive, ErrorHandling errorHandlingNegative, ErrorHandling errorHandlingNeutral) {
        this(titleResourceId, defaultMessageResourceId, errorDisplayDelay, errorControls, errorHandlingPositive, errorHandlingNegative, errorHandlingNeutral, ErrorTrackingValues.NO_TRACKING, false, 0, 0);
    }

    /**
     * Like the seven-argument form but takes a tracking value; fullscreen, icon and head title
     * still default to false, 0 and 0.
     */
    ErrorResponseCode(int titleResourceId, int defaultMessageResourceId, ErrorDisplayDelay errorDisplayDelay, ErrorControls errorControls, ErrorHandling errorHandlingPositive, ErrorHandling errorHandlingNegative, ErrorHandling errorHandlingNeutral, ErrorTrackingValues errorTrackingValues) {
        this(titleResourceId, defaultMessageResourceId, errorDisplayDelay, errorControls, errorHandlingPositive, errorHandlingNegative, errorHandlingNeutral, errorTrackingValues, false, 0, 0);
    }

    /**
     * Adds fullscreen and icon and passes 0 as the head-title id, as for SSO_GENERAL.
     */
    ErrorResponseCode(int titleResourceId, int defaultMessageResourceId, ErrorDisplayDelay errorDisplayDelay, ErrorControls errorControls, ErrorHandling errorHandlingPositive, ErrorHandling errorHandlingNegative, ErrorHandling errorHandlingNeutral, ErrorTrackingValues errorTrackingValues, boolean isFullscreen, int iconResourceId) {
        this(titleResourceId, defaultMessageResourceId, errorDisplayDelay, errorControls, errorHandlingPositive, errorHandlingNegative, errorHandlingNeutral, errorTrackingValues, isFullscreen, iconResourceId, 0);
    }

    /**
     * Every other constructor delegates here, so this is the single place that assigns all eleven
     * fields. Arguments are stored unchecked, so a null enum argument would be kept as null.
     */
    ErrorResponseCode(int titleResourceId, int defaultMessageResourceId, ErrorDisplayDelay errorDisplayDelay, ErrorControls errorControls, ErrorHandling errorHandlingPositive, ErrorHandling errorHandlingNegative, ErrorHandling errorHandlingNeutral, ErrorTrackingValues errorTrackingValues, boolean isFullscreen, int iconResourceId, int headTitleId) {
        this.titleResourceId = titleResourceId;
        this.defaultMessageResourceId = defaultMessageResourceId;
        this.errorDisplayDelay = errorDisplayDelay;
        this.errorControls = errorControls;
        this.errorHandlingPositive = errorHandlingPositive;
        this.errorHandlingNegative = errorHandlingNegative;
        this.errorHandlingNeutral = errorHandlingNeutral;
        this.errorTrackingValues = errorTrackingValues;
        this.isFullscreen = isFullscreen;
        this.iconResourceId = iconResourceId;
        this.headTitleId = headTitleId;
    }

    /**
     * No constructor sets this flag, so it starts false for every constant. Because each constant
     * is one shared instance, a value written here stays on that constant for every later reader
     * until something resets it.
     */
    public boolean ignoreError;
}
