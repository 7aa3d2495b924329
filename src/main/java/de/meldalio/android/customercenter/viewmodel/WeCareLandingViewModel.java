/*
 * Backs the landing screen of the WeCare flow: startWeCare records a tracking event and then asks,
 * over the default EventBus, for the pager screen to be shown. No data is loaded here, so
 * startUpdate does nothing.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.app.Activity;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.LaunchFragmentEvent;
import de.meldalio.android.customercenter.view.WeCareLandingFragment;
import de.meldalio.android.customercenter.view.WeCarePagerFragment;

public class WeCareLandingViewModel extends AbstractViewModel
{
    private WeCareLandingFragment fragment = null;
    private Activity activity = null;

    public WeCareLandingViewModel(WeCareLandingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void startUpdate()
    {

    }

    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Tracks the start first, then posts a LaunchFragmentEvent holding a fresh WeCarePagerFragment
     * instance on each call.
     */
    public void startWeCare()
    {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.wecare-handyankauf.start");
        EventBus.getDefault().post(new LaunchFragmentEvent(WeCarePagerFragment.newInstance(), true));
    }

    /* transform Java class for EventBus and enforce correct parameter. */
    private class DummyEvent
    {

    } public void onEventMainThread(DummyEvent dummyItem)
    {

    }
}
