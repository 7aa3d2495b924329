/*
 * Drives the measuring screen through a download phase followed by an upload phase, reacting to
 * events delivered to its onEventMainThread methods. Update events move the gauge and progress for
 * the active phase. The download finish switches to upload after one second. The upload finish
 * saves the result and, a second later, posts a sticky SpeedtestNextScreenEvent. Errors stop the
 * test, are tracked, and post a sticky error-screen event. isTesting and testingFinished are never
 * reset, so one instance runs at most one test.
 */
package de.meldalio.android.customercenter.speedtest;

import android.os.Handler;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

public class SpeedtestMeasuringViewModel extends AbstractViewModel {
    public ObservableField<Float> currentValue = new ObservableField<>(1.0f);
    public ObservableField<String> currentValueString = new ObservableField<>();
    public ObservableField<Float> animationTime = new ObservableField<>(0.5f);
    public ObservableArrayList<SpeedtestValueRange> valueRanges = new ObservableArrayList<>();
    public ObservableInt currentProgress = new ObservableInt(0);
    /**
     * Set on the first startUpdate; until then, the update and finished handlers ignore every
     * event.
     */
    boolean isTesting = false;
    private boolean testingFinished = false;
    public ObservableBoolean isTestingDownload = new ObservableBoolean(false);
    public ObservableBoolean isTestingUpload = new ObservableBoolean(false);
    private Timer timer;
    // bytes per second in one MBit/s
    private static final int MBIT = 125000;

    @Override
    public void startUpdate() {
        if (!isTesting) {
            isTesting = true;
            isTestingDownload.set(true);
            prepareValuesForDownload();
        } else {
            if (testingFinished) {
                EventBus.getDefault().post(new SpeedtestNextScreenEvent());
            }
        }
    }

    public void onCloseClick(View view) {
        EventBus.getDefault().post(new SpeedtestCloseEvent());
        SpeedtestModel.stopSpeedtest();
    }

    private void prepareValuesForDownload() {
        valueRanges.clear();

        // Thresholds are in bytes per second; 16 * MBIT is 2,000,000. The largest, 10000 * MBIT =
        // 1,250,000,000, still fits in an int. The last range has no label.
        valueRanges.add(new SpeedtestValueRange(0 * MBIT, 0.0f, "0"));
        valueRanges.add(new SpeedtestValueRange(16 * MBIT, 2.0f, "16"));
        valueRanges.add(new SpeedtestValueRange(50 * MBIT, 2.0f, "50"));
        valueRanges.add(new SpeedtestValueRange(100 * MBIT, 1.0f, "100"));
        valueRanges.add(new SpeedtestValueRange(250 * MBIT, 1.0f, "250"));
        valueRanges.add(new SpeedtestValueRange(1000 * MBIT, 1.0f, "1000"));
        valueRanges.add(new SpeedtestValueRange(10000 * MBIT, 1.0f));
    }

    public void onEventMainThread(SpeedtestUpdateEvent e) {

        // Dropped first so that a re-registration does not replay stale progress.
        EventBus.getDefault().removeStickyEvent(e);

        if (!isTesting) {
            return;
        }

        // Only events for the active phase apply. During the one-second switch delay,
        // isTestingDownload is still true and upload is false, so early upload updates are
        // ignored.
        if (e.mode == SpeedtestModel.SpeedtestMode.DOWNLOAD && isTestingDownload.get()) {
            // The cast truncates, so 42.9 % shows as 42.
            currentProgress.set((int) e.progressPercentage);
            currentValue.set((float) e.currentValue);
            currentValueString.set(formatSpeed(e.currentValue));
        }

        if (e.mode == SpeedtestModel.SpeedtestMode.UPLOAD && isTestingUpload.get()) {
            currentProgress.set((int) e.progressPercentage);
            currentValue.set((float) e.currentValue);
            currentValueString.set(formatSpeed(e.currentValue));
        }
    }

    public void onEventMainThread(SpeedtestFinishedEvent e) {
        EventBus.getDefault().removeStickyEvent(e);

        if (!isTesting) {
            return;
        }

        if (e.mode == SpeedtestModel.SpeedtestMode.DOWNLOAD && isTestingDownload.get()) {
            currentProgress.set(100);
            // The needle drops to zero while the text keeps the final value.
            currentValue.set(0.0f);
            currentValueString.set(formatSpeed(e.finalValue));
            // A Handler without a Looper argument binds to the current thread. These handlers run
            // on the main thread, so the delayed switch also runs there.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    isTestingDownload.set(false);
                    isTestingUpload.set(true);
                }
            },1000);
        }

        if (e.mode == SpeedtestModel.SpeedtestMode.UPLOAD && isTestingUpload.get()) {
            currentProgress.set(100);
            currentValue.set(0.0f);
            currentValueString.set(formatSpeed(e.finalValue));
            // The saved result reads its values from SpeedtestModel, not from this event.
            saveResult();
            // Lets a later startUpdate re-post the next-screen event if the screen is resumed
            // after finishing.
            testingFinished = true;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // Sticky, so a fragment that is not registered yet receives it on its next
                    // registerSticky; the fragment removes it on receipt.
                    EventBus.getDefault().postSticky(new SpeedtestNextScreenEvent());
                }
            },1000);
        }
    }

    /**
     * Unlike the other handlers, this one does not check isTesting, so an error event is handled
     * at any time.
     */
    public void onEventMainThread(SpeedtestErrorEvent e) {
        EventBus.getDefault().removeStickyEvent(e);
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucmw.speedtest.fehler");
        SpeedtestModel.stopSpeedtest();
        EventBus.getDefault().postSticky(new SpeedtestShowErrorScreen());
    }

    private void saveResult() {
        SpeedtestResult result = new SpeedtestResult();
        // Two-digit day, month and year, followed by a 24-hour time, with German locale
        // formatting.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yy HH:mm", Locale.GERMANY);
        result.name = SpeedtestModel.getConnecionName();
        result.dateTimeString = simpleDateFormat.format(new Date());
        result.downloadRate = SpeedtestModel.getDownloadValue();
        result.uploadRate = SpeedtestModel.getUploadValue();
        result.ping = SpeedtestModel.getPingValue();
        result.isWifi = SpeedtestModel.getIsWifi();

        SpeedtestModel.saveResult(result);
    }

    private String formatSpeed(double value) {
        // The input is bytes per second. For example, 12,500,000 × 8 / 1,000,000 = 100.0, which
        // the German locale formats as "100,00".
        Double inMBit = (value * 8) / 1000 / 1000;
        return String.format(Locale.GERMANY, "%.2f", inMBit);
    }

}
