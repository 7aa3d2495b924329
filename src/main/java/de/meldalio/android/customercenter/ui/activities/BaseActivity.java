package de.meldalio.android.customercenter.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;
import de.meldalio.android.customercenter.event.ScreenshotOptionChangedEvent;
import de.meldalio.android.customercenter.util.DeviceUtils;
import de.meldalio.android.customercenter.view.MenuContentFragment;

/**
 * Base of the app's screens: registers the activity on the EventBus (sticky events included)
 * while it lives, and takes the content fragments' resume calls.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Whether the header's help buttons can be used. */
    protected final ObservableBoolean headMenuHelpButtonsEnabled = new ObservableBoolean(true);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtils.setupScreenshotFeature(getWindow());
    }

    /** The screenshot setting changed: the window follows it at once. */
    public void onEventMainThread(ScreenshotOptionChangedEvent event) {
        DeviceUtils.setupScreenshotFeature(getWindow());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MainActivity calls onResume() a second time itself, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().registerSticky(this);
            } catch (EventBusException noHandlers) {
                // A screen without onEvent handlers (VideoIdentActivity, ContextSensitiveHelpActivity) receives nothing.
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Called by each {@link MenuContentFragment} when it is resumed. */
    public abstract void onFragmentResumed(MenuContentFragment fragment);
}
