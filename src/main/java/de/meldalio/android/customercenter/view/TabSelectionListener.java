package de.meldalio.android.customercenter.view;

/**
 * Told when the user selects a tab of a {@link ScrollableTabBar}.
 */
public interface TabSelectionListener {
    void onTabSelected(String title);
}
