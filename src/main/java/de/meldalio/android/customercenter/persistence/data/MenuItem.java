/*
 * Defines the entries of the left-side menu, each pairing a title string resource with an icon
 * drawable resource. getMenuItems builds the visible menu from these constants.
 */
package de.meldalio.android.customercenter.persistence.data;

import de.meldalio.android.customercenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Enum containing menu entries of customer care center project.
 */
public enum MenuItem {
	CONSUMPTION(R.string.left_menu_item_title_consumption, R.drawable.ic_left_menu_item_consumption_default),
	WELCOME(R.string.left_menu_item_title_welcome, R.drawable.ic_left_menu_item_welcome_default),
	BILLS(	R.string.left_menu_item_title_bills, R.drawable.ic_left_menu_item_bills_default),
	CONTRACTS(	R.string.left_menu_item_title_contracts, R.drawable.ic_left_menu_item_contracts_default),
    ORDERS( R.string.left_menu_item_title_orders,R.drawable.ic_left_menu_item_order_status_default),
	CALL_FORWARDING(R.string.left_menu_item_title_call_forwarding, R.drawable.ic_left_menu_item_call_forwarding_default),
	MESSAGES(R.string.left_menu_item_title_messages, R.drawable.ic_left_menu_item_messages_default),
	RECOMMENDATIONS(R.string.left_menu_item_title_recommendations, R.drawable.ic_left_menu_item_advertisment_default),
	SHOP(R.string.left_menu_item_title_shop, R.drawable.ic_shop_outline),
	HELP_CONTACT(R.string.left_menu_item_title_help_contact, R.drawable.ic_left_menu_item_help_contact_default),
	MY_SERVICES(R.string.left_menu_item_title_my_services, R.drawable.ic_left_menu_item_my_services),
	/**
	 * MORE uses the same icon resource as MY_SERVICES.
	 */
	MORE(R.string.left_menu_item_title_more, R.drawable.ic_left_menu_item_my_services),
	SETTINGS(R.string.left_menu_item_title_settings, R.drawable.ic_left_menu_item_settings_default),
	LEGAL_INFORMATION(R.string.left_menu_item_title_legal_information, R.drawable.ic_left_menu_item_legal_information_default),
	DEVELOPER_PREFERENCES(R.string.developer_settings, R.drawable.ic_tools_outline);

    /**
     * Returns a new list each call, in the order the constants are declared, with every entry
     * except DEVELOPER_PREFERENCES, so callers may change it without affecting the enum.
     */
    public static List<MenuItem> getMenuItems() {
        List<MenuItem> items = new ArrayList<>();
        for (MenuItem mi : values()) {
            items.add(mi);
        }

		items.remove(DEVELOPER_PREFERENCES); //This item is always hidden
        return items;
    }

	/**
	 * Holds a string resource id, read through getTitle.
	 */
	private final int title;
    private int defaultIconRes;

	MenuItem(int title, int defaultIconRes) {
		this.title = title;
        this.defaultIconRes = defaultIconRes;
    }

    public int getDefaultIconRes() {
        return defaultIconRes;
    }

    public int getTitle() {
        return title;
    }
}
