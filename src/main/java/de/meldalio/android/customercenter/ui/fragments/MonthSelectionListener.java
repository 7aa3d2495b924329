/*
 * Callback that receives the newly selected month-year as a string.
 */
package de.meldalio.android.customercenter.ui.fragments;

public interface MonthSelectionListener {

    public void onMonthSelectionUpdate(String selectedMonthYear);
}
