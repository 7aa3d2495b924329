/*
 * Turns the latest speedtest figures held by SpeedtestModel into bindable fields for the result
 * screen. startUpdate is the only entry point: it rebuilds the value ranges, reads ping, download,
 * upload and network details from the model's static getters, and then picks a rating text from
 * the download value, so the fields are only as fresh as the last call. The click handlers do no
 * work of their own; they record a tracking event where needed and post an EventBus event for the
 * hosting screen to react to.
 */
package de.meldalio.android.customercenter.speedtest;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;

import java.util.Locale;

public class SpeedtestResultViewModel {

    public ObservableField<String> pingValue = new ObservableField<>();
    public ObservableField<String> downloadValueString = new ObservableField<>();
    public ObservableField<String> uploadValueString = new ObservableField<>();
    /**
     * Holds 1 until startUpdate stores the measured byte value.
     */
    public ObservableField<Float> downloadValue = new ObservableField<>(1f);
    public ObservableField<Float> uploadValue = new ObservableField<>(1f);
    public ObservableField<String> speedInfoText = new ObservableField<>();
    public ObservableBoolean isWifi = new ObservableBoolean();
    public ObservableField<String> connectionName = new ObservableField<>();
    public ObservableField<String> routerModelName = new ObservableField<>();

    /**
     * One megabit in bytes: 1,000,000 / 8 = 125,000, exact in integer arithmetic, so multiples of
     * it compare directly with the model's byte values.
     */
    private static final int MBIT = 1000 * 1000 / 8; //Bytes

    public void startUpdate() {
        prepareValueRanges();

        // Locale.GERMANY with %.0f rounds the ping to whole milliseconds, so 23.6 becomes "24 ms".
        pingValue.set(String.format(Locale.GERMANY, "%.0f ms", SpeedtestModel.getPingValue()));

        downloadValueString.set(formatSpeed(SpeedtestModel.getDownloadValue()));
        uploadValueString.set(formatSpeed(SpeedtestModel.getUploadValue()));

        // These fields take the raw byte values, not the formatted megabit strings.
        downloadValue.set((float)SpeedtestModel.getDownloadValue());
        uploadValue.set((float)SpeedtestModel.getUploadValue());

        isWifi.set(SpeedtestModel.getIsWifi());
        connectionName.set(SpeedtestModel.getConnecionName());
        routerModelName.set(SpeedtestModel.getRouterModelName());
        selectSpeedInfoText();
    }

    /**
     * Thresholds are checked from the highest down, each with a strict greater-than, so a value
     * exactly on a boundary gets the lower text: 750,000 bytes is exactly 6 × MBIT and gets
     * info_3, not info_4. Anything at or below 25,000 bytes (0.2 × MBIT), zero included, gets
     * info_0.
     */
    private void selectSpeedInfoText() {
        String speedInfoTextValue;

        float downloadValue = (float) SpeedtestModel.getDownloadValue();

        if (downloadValue > (25 * MBIT)) {
            speedInfoTextValue = App.getInstance().getString(R.string.speedtest_speed_info_5);
        } else if (downloadValue > (6 * MBIT)) {
            speedInfoTextValue = App.getInstance().getString(R.string.speedtest_speed_info_4);
        } else if (downloadValue > (1 * MBIT)) {
            speedInfoTextValue = App.getInstance().getString(R.string.speedtest_speed_info_3);
        } else if (downloadValue > (0.5f * MBIT)) {
            speedInfoTextValue = App.getInstance().getString(R.string.speedtest_speed_info_2);
        } else if (downloadValue > (0.2f * MBIT)) {
            speedInfoTextValue = App.getInstance().getString(R.string.speedtest_speed_info_1);
        } else {
            speedInfoTextValue = App.getInstance().getString(R.string.speedtest_speed_info_0);
        }
        speedInfoText.set(speedInfoTextValue);
    }

    public ObservableArrayList<SpeedtestValueRange> valueRanges = new ObservableArrayList<SpeedtestValueRange>();

    /**
     * Clearing first stops repeated startUpdate calls from appending a second set. The maxima are
     * in bytes; divided by 125,000 they are 16, 50, 100, 250, 1,000 and 10,000 megabits, with
     * weight 2 for the first two and weight 1 for the rest.
     */
    private void prepareValueRanges() {
        valueRanges.clear();
        valueRanges.add(new SpeedtestValueRange(2 * 1000 * 1000, 2f));
        valueRanges.add(new SpeedtestValueRange(6.25f * 1000 * 1000, 2f));
        valueRanges.add(new SpeedtestValueRange(12.5f * 1000 * 1000, 1f));
        valueRanges.add(new SpeedtestValueRange(31.25f * 1000 * 1000, 1f));
        valueRanges.add(new SpeedtestValueRange(125f * 1000 * 1000, 1f));
        valueRanges.add(new SpeedtestValueRange(1250f * 1000 * 1000, 1f));
    }

    /**
     * Converts bytes to megabits (times 8, divided by a million) and prints two decimals with a
     * German decimal comma: 1,562,500 bytes gives 12.5 and the text "12,50".
     */
    private String formatSpeed(double byteValue) {
        Double displayValue = byteValue * 8f / 1000 / 1000;
        return String.format(Locale.GERMANY, "%.2f", displayValue);
    }

    /**
     * SpeedtestStartFragment handles this event by resetting the setup communication and popping
     * the back stack.
     */
    public void onCloseClick(View view) {
        EventBus.getDefault().post(new SpeedtestCloseEvent());

    }

    public void onRetakeClick(View view) {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucmw.speedtest.wiederholung");
        EventBus.getDefault().post(new SpeedtestRetakeEvent());
    }

    /**
     * SpeedtestStartFragment answers this event by pushing the recents fragment, but only while it
     * is resumed and registered, since the event is not sticky.
     */
    public void onRecentsClick(View view) {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucmw.speedtest.historie");
        EventBus.getDefault().post(new SpeedtestRecentsEvent());
    }

    /**
     * Requests a web browser view at the DSLH_OPTIMIZE_WIFI start point through
     * WebBrowserStartEvent.
     */
    public void onTipsClick(View view) {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucmw.speedtest.tipps");
        EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.DSLH_OPTIMIZE_WIFI));
    }
}
