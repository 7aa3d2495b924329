/*
 * Holds the content and button state of an error screen in public fields that data binding reads,
 * and handles its interactions. Reload runs the configured action off the UI thread, and link
 * clicks become EventBus browser events. An optional countdown keeps the first button and
 * reloading disabled until a delay has passed. startCountDownIfNeeded reads the delay fields, so
 * they must be set before it is called.
 */
package de.meldalio.android.customercenter.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import android.os.CountDownTimer;
import android.view.View;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.OpenExternalBrowserEvent;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;

/**
 * The class AErrorViewModel is the base View model class for errors.
 */
public class AErrorViewModel {

    // all members must be public and non final
    public ObservableBoolean isReloadingEnabled = new ObservableBoolean(false);
    public ObservableBoolean isReloading = new ObservableBoolean(false); // Spinner to show that reload is active
    public ObservableBoolean button1Enabled = new ObservableBoolean(true); // enabling/disabling of button 1
    public ObservableBoolean button3Enabled = new ObservableBoolean(true); // enabling/disabling of button 3

    // progress for delay button
    public ObservableInt countDownProgress = new ObservableInt(); // from 0 to 1000

    public String headerBackButtonTrackingEvent;
    public String headLineText;
    public int    headLineId;

    public String copyTextText;
    public int    copyTextId;

    public String copyText2Text;
    public int    copyText2Id;

    public int linkTextId1;
    public int linkTextId2;
    public int linkTextId3;

    public String linkUrl1;
    public String linkUrl2;
    public String linkUrl3;

    public WebBrowserStartPoint linkStartPoint1;
    public WebBrowserStartPoint linkStartPoint2;
    public WebBrowserStartPoint linkStartPoint3;

    public Runnable reloadAction;
    public Runnable buttonClickRunnable1;
    public Runnable buttonClickRunnable2;
    public Runnable buttonClickRunnable3;
    public Runnable buttonClickRunnable4;

    public int iconResourceId;
    public int buttonTextId1;
    public int buttonTextId2;
    public int buttonTextId3;
    public int buttonTextId4;


    /**
     * Both values are in seconds. maxDelayForButton is the full delay that scales the progress
     * bar, and timeDelayForButton is the part still left when the countdown starts.
     */
    public float maxDelayForButton = 0.0f;
    public float timeDelayForButton = 0.0f;


    public void reload() {
        if (reloadAction != null) {
            // Each call starts a new plain thread, so the action must not touch views directly,
            // and two quick reloads run at the same time.
            new Thread(reloadAction).start();
        }
    }

    public void onLinkClicked(View view) {
        switch (view.getId()) {
            case R.id.link_text_1:
                openLink(linkUrl1, linkStartPoint1);
                break;
            case R.id.link_text_2:
                openLink(linkUrl2, linkStartPoint2);
                break;
            case R.id.link_text_3:
                openLink(linkUrl3, linkStartPoint3);
                break;
        }
    }

    /**
     * A non-null URL takes precedence and opens in the external browser. Otherwise the in-app
     * browser is started at the given start point, which is null if it was never assigned.
     */
    private void openLink(String linkUrl, WebBrowserStartPoint startPoint) {
        if (linkUrl != null) {
            EventBus.getDefault().post(new OpenExternalBrowserEvent(linkUrl));
        } else {
            EventBus.getDefault().post(new WebBrowserStartEvent(startPoint));
        }
    }

    public void startCountDownIfNeeded() {
        // With no maximum delay there is nothing to scale against, so the buttons keep their
        // current state and no timer starts.
        if (this.maxDelayForButton <= 0f) return;

        this.timeDelayForButton = Math.max(this.timeDelayForButton, 0f);
        // Example: a maximum of 10 s with 4 s remaining gives 0.4 * 1000 = 400, so the bar starts
        // at 400 of 1000 rather than full.
        float progress = (this.timeDelayForButton/this.maxDelayForButton) *1000f;
        this.countDownProgress.set((int) progress);

        this.button1Enabled.set(false);
        this.isReloadingEnabled.set(false);

        final long duration = (long)(this.timeDelayForButton*1000f);

        // Ticks every 50 ms, and onTick recomputes the bar from the remaining milliseconds on the
        // same scale: 2000 ms left of a 10 s maximum gives 2 * 100 = 200. A zero remaining delay
        // gives a zero duration, so onFinish re-enables the buttons almost at once.
        final CountDownTimer countDownTimer = new CountDownTimer(duration, 50) { // adjust the milli seconds here
            public void onTick(long millisUntilFinished) {
                float progress = ((float)millisUntilFinished/1000f) * (1000f / AErrorViewModel.this.maxDelayForButton);
                AErrorViewModel.this.countDownProgress.set((int) progress);

            }

            public void onFinish() {
                AErrorViewModel.this.countDownProgress.set(0);
                AErrorViewModel.this.button1Enabled.set(true);
                // Reloading comes back only when a reload action exists, so a screen without one
                // stays without reloading after the countdown.
                AErrorViewModel.this.isReloadingEnabled.set(reloadAction != null);
            }
        };

        countDownTimer.start();
    }

    /**
     * A positive resource id takes precedence. Otherwise the second copy text counts only when its
     * string is not empty according to StringUtils.isEmpty.
     */
    public boolean hasCopyText2() {
        if (this.copyText2Id > 0)
            return true;

        if (StringUtils.isEmpty(this.copyText2Text))
            return false;

        return true;
    }
}
