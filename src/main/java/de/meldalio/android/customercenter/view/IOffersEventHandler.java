/*
 * Gets the pager whose page the next or back button should change.
 */
package de.meldalio.android.customercenter.view;

import de.meldalio.android.customercenter.view.telekomviewpager.TelekomViewPager;

public interface IOffersEventHandler {
    void onNextButtonClick(TelekomViewPager pager);

    void onBackButtonClick(TelekomViewPager pager);
}
