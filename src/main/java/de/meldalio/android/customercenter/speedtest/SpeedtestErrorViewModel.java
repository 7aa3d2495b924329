/*
 * Exposes three flags for the speedtest error screen and turns its button clicks into EventBus
 * events. startUpdate recomputes the flags from the power-saving mode, network availability and
 * the device build.
 */
package de.meldalio.android.customercenter.speedtest;

import android.os.Build;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.util.DeviceUtils;
import de.meldalio.android.customercenter.util.NetworkUtils;
import de.meldalio.android.customercenter.util.StringUtils;

public class SpeedtestErrorViewModel {

    public ObservableBoolean isEnergySaving = new ObservableBoolean(false);
    public ObservableBoolean isSamsungDeviceOnAndroid8 = new ObservableBoolean(false);
    public ObservableBoolean isEnergyAlreadyDisabled = new ObservableBoolean(false);

    public void startUpdate() {
        // saver was on at the last update but has been switched off since
        boolean wasEnergySaverEnabledEarlier = !isEnergySaverEnabled() && isEnergySaving.get();
        // This flag latches: once true, it stays true for this view model. For example, if a first
        // update sees the saver on with internet, isEnergySaving becomes true. If the user then
        // switches the saver off, the next update sets this flag and clears isEnergySaving.
        isEnergyAlreadyDisabled.set(isEnergyAlreadyDisabled.get() || wasEnergySaverEnabledEarlier);
        // Requires internet as well. A saver that is on while offline leaves isEnergySaving false,
        // so switching it off later does not set the latched flag.
        isEnergySaving.set(NetworkUtils.isInternetAvailable() && isEnergySaverEnabled());
        isSamsungDeviceOnAndroid8.set(isSamsungDeviceOnAndroid8());
    }

    private boolean isSamsungDeviceOnAndroid8() {
        String manufactor = Build.MANUFACTURER;
        // True only on API 26 (Android 8.0), not on 8.1, and only when the manufacturer contains
        // "samsung" in any case.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O && StringUtils.containsIgnoreCase(android.os.Build.MANUFACTURER, "samsung");
    }

    public void onCloseClick(View view) {
        EventBus.getDefault().post(new SpeedtestCloseEvent());
    }

    public void onLinkClick(View view) {
        EventBus.getDefault().post(new SpeedtestGoToEnergySaverEvent());
    }

    public void onRetakeClick(View view) {
        EventBus.getDefault().post(new SpeedtestRetakeEvent());
    }

    private boolean isEnergySaverEnabled() {
        return DeviceUtils.isPowerSavingModeEnabled(App.getModule().getAppContext());
    }
}
