/*
 * Pairs each More-menu entry with a title string resource and a default icon drawable resource,
 * both read back as plain int resource IDs.
 */
package de.meldalio.android.customercenter.persistence.data;

import de.meldalio.android.customercenter.R;

/** Enumeration holding all possible menu items that can appear in the More menu */
public enum MoreMenuItem {
    /**
     * values() and ordinal() follow this declaration order, so inserting a constant shifts the
     * ordinals of every constant after it.
     */
    CONTRACTS(R.string.more_menu_item_title_contracts, R.drawable.ic_more_menu_item_contracts_default),
    ORDERS(R.string.more_menu_item_title_orders, R.drawable.ic_more_menu_item_order_status_default),
    MESSAGES(R.string.more_menu_item_title_messages, R.drawable.ic_left_more_item_messages_default),
    RECOMMENDATIONS(R.string.more_menu_item_title_recommendations, R.drawable.ic_more_menu_item_advertisment_default),
    CALL_FORWARDING(R.string.more_menu_item_title_call_forwarding, R.drawable.ic_more_menu_item_call_forwarding),
    BANK_DATA(R.string.more_menu_item_title_bank_account, R.drawable.ic_more_menu_item_bank_data),
    VIDEO_IDENT(R.string.more_menu_item_title_video_ident, R.drawable.ic_more_menu_item_video_ident),
    /**
     * Reuses the title of VIDEO_IDENT but has transparent_drawable as icon, as PHOTO_HELP does.
     */
    VIDEO_IDENT_FROM_DEEPLINK(R.string.more_menu_item_title_video_ident, R.drawable.transparent_drawable),
    MANAGE_PHONE_BOOK_ENTRY(R.string.more_menu_item_title_phone_book_entry, R.drawable.ic_more_menu_item_phone_book_entry),
    CONTRACT_RENEWAL(R.string.more_menu_item_title_contract_renewal, R.drawable.ic_more_menu_item_contract_renewal),
    CONTRACT_OPTIONS(R.string.more_menu_item_title_options_booking, R.drawable.ic_more_menu_item_contract_options),
    SHOPFINDER(R.string.more_menu_item_title_telekom_shop_finder, R.drawable.ic_more_menu_item_shopfinder),
    PHOTO_HELP(R.string.more_menu_item_title_photo_help, R.drawable.transparent_drawable),
    SIM_ACTIVATION(R.string.more_menu_item_title_sim_activation, R.drawable.ic_more_menu_item_sim_activation),
    TROUBLESHOOTING(R.string.more_menu_item_title_troubleshooting, R.drawable.ic_more_menu_item_troubleshooting),
    INTERNET_AT_HOME(R.string.more_menu_item_title_internet_at_home, R.drawable.ic_more_menu_item_internet_at_home),
    VOUCHER_RECHARGE(R.string.more_menu_item_title_voucher_recharge, R.drawable.ic_more_menu_item_voucher_recharge),

    SETTINGS(R.string.more_menu_item_title_settings, R.drawable.ic_more_menu_item_settings_default),
    PRIVACY_INFORMATION(R.string.more_menu_item_title_privacy_information, R.drawable.ic_more_menu_item_privacy_information),
    LICENSE_INFORMATION(R.string.more_menu_item_title_license_information, R.drawable.ic_more_menu_item_licence_information),
    LEGAL_INFORMATION(R.string.more_menu_item_title_legal_information, R.drawable.ic_more_menu_item_legal_information_default),
    /**
     * The last constant takes its title from developer_settings rather than from a
     * more_menu_item_title resource.
     */
    DEVELOPER_PREFERENCES(R.string.developer_settings, R.drawable.ic_tools_outline);

    private final int title;
    /**
     * Not final, yet nothing here reassigns it after the constructor.
     */
    private int defaultIconRes;

    MoreMenuItem(int title, int icon) {
        this.title = title;
        this.defaultIconRes = icon;
    }

    /**
     * Returns the drawable ID given at construction, including transparent_drawable for
     * VIDEO_IDENT_FROM_DEEPLINK and PHOTO_HELP.
     */
    public int getDefaultIconRes() {
        return defaultIconRes;
    }

    /**
     * Returns an int string resource ID, not text; it still has to be resolved through the app
     * resources.
     */
    public int getTitle() {
        return title;
    }
}
