/*
 * Holds the start screen's state: wifi or mobile data, the SSID and signal strength, whether a
 * location permission or location services are needed, and whether saved results exist.
 * startUpdate and the connectivity event recompute this from the system services, and on wifi
 * startUpdate also asks SpeedtestModel to fetch home network details. onStartClick begins the
 * test. When the ping stage reports finished, a sticky next-screen event follows one second later;
 * an error stops the test and posts a sticky error-screen event. The hosting fragment consumes
 * both and navigates, so this class never touches fragments itself.
 */
package de.meldalio.android.customercenter.speedtest;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.event.CheckNetworkConnectivityEvent;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;
import de.meldalio.android.magentaservice.util.PermissionUtil;

import java.util.List;

public class SpeedtestStartViewModel extends AbstractViewModel {
    public ObservableBoolean isOnWifi = new ObservableBoolean(false);
    public ObservableBoolean permissionRequired = new ObservableBoolean(false);
    public ObservableBoolean locationServiceRequired = new ObservableBoolean(false);
    /**
     * Set once the test has been started; nothing in this class resets it.
     */
    public ObservableBoolean isStarting = new ObservableBoolean(false);
    public ObservableField<String> ssidName = new ObservableField<>();
    public ObservableField<String> wifiSignalStrength = new ObservableField<>();
    public ObservableBoolean showRecents = new ObservableBoolean(false);

    /**
     * On mobile data the setup manager's threads are reset before starting; on wifi they are left
     * alone. In both cases the tracking event names the connection type.
     */
    public void onStartClick(View view) {

        if( isOnWifi.get() ) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucmw.speedtest.start.fn");
        } else {
            SetupManager.getInstance().resetThreads();
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucmw.speedtest.start.mobil");
        }

        SpeedtestModel.startSpeedtest();
        isStarting.set(true);
    }


    public void onPermissionRequestClick(View view) {
        EventBus.getDefault().post(new SpeedtestRequestPermissionEvent());
    }

    public void onLocationRequestClick(View view) {
        EventBus.getDefault().post(new SpeedtestRequestLocationServicesEvent());
    }

    public void onCloseClick(View view) {
        EventBus.getDefault().post(new SpeedtestCloseEvent());
    }

    public void onRecentsClick(View view) {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucmw.speedtest.historie");
        EventBus.getDefault().post(new SpeedtestRecentsEvent());
    }

    @Override
    public void startUpdate() {
        List<SpeedtestResult> recentResults = SpeedtestModel.getRecentResults();
        // A null or an empty history both hide the recents entry.
        showRecents.set((recentResults != null) && (recentResults.size() > 0));
        // Must run before the isOnWifi check below, because it sets that flag for the current
        // connection.
        updateNetworkInfo();

        if (isOnWifi.get()) {
            SpeedtestModel.fetchHomeNetworkInfos();
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(CheckNetworkConnectivityEvent event) {
        updateNetworkInfo();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SpeedtestFinishedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);

        // Only the finished ping measurement leads to the next screen
        if (event.mode == SpeedtestModel.SpeedtestMode.PING) {
            // The Handler belongs to the main thread this method runs on, so the runnable runs
            // there after 1,000 ms. The event is posted sticky so that the fragment still gets it
            // if it is paused at that moment and registers again later.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    EventBus.getDefault().postSticky(new SpeedtestNextScreenEvent());
                }
            }, 1000);
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SpeedtestErrorEvent event) {
        // The error is tracked and the test stopped before the error screen is requested, sticky
        // for the same reason as the next-screen event.
        EventBus.getDefault().removeStickyEvent(event);
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucmw.speedtest.fehler");
        SpeedtestModel.stopSpeedtest();

        EventBus.getDefault().postSticky(new SpeedtestShowErrorScreen());
    }

    /**
     * Begins by writing the previously read SSID into the model, and that value (null before the
     * first successful read) stays when there is no active network. Any connection that is not
     * mobile counts as wifi. The signal strength first shows the wifi header text and gets a real
     * level only when, on API 26 and later, fine location is granted and GPS is enabled. If either
     * is missing, the matching prompt flag is set and the SSID and strength keep their previous
     * values.
     */
    private void updateNetworkInfo() {
        SpeedtestModel.setConnectionName(ssidName.get());

        Context context = App.getModule().getAppContext();
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        if(networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                isOnWifi.set(false);
                SpeedtestModel.setIsWifi(false);
                SpeedtestModel.setConnectionName(context.getString(R.string.speedtest_start_mobile_header));
            } else {
                isOnWifi.set(true);
                SpeedtestModel.setIsWifi(true);
                SpeedtestModel.setConnectionName(context.getString(R.string.speedtest_start_wifi_header));
                wifiSignalStrength.set(context.getString(R.string.speedtest_start_wifi_header));


                final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

                if (null != wifiManager) {
                    final WifiInfo info = wifiManager.getConnectionInfo();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !PermissionUtil.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        permissionRequired.set(true);
                    } else {
                        permissionRequired.set(false);

                        boolean gps_enabled = false;
                        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                        try {
                            // Any thrown exception, including one from a missing location service,
                            // leaves gps_enabled false, which on API 26 and later counts as
                            // location services being off.
                            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        } catch (Exception ex) {
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !gps_enabled) {
                            locationServiceRequired.set(true);
                            return;
                        } else {
                            locationServiceRequired.set(false);
                        }

                        ssidName.set(cleanUpSSID(info.getSSID()));
                        SpeedtestModel.setConnectionName(ssidName.get());
                        // With 4 levels the result is 0 to 3; 0 and any unexpected value fall to
                        // default and show strength_0.
                        switch (WifiManager.calculateSignalLevel(info.getRssi(), 4)) {
                            default:
                                wifiSignalStrength.set(context.getString(R.string.speedtest_start_wifi_strength_0));
                                break;
                            case 1:
                                wifiSignalStrength.set(context.getString(R.string.speedtest_start_wifi_strength_1));
                                break;
                            case 2:
                                wifiSignalStrength.set(context.getString(R.string.speedtest_start_wifi_strength_2));
                                break;
                            case 3:
                                wifiSignalStrength.set(context.getString(R.string.speedtest_start_wifi_strength_3));
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Strips at most one double quote from each end, since Android reports UTF-8 SSIDs in quotes:
     * "\"Home\"" becomes Home, an unquoted name is returned unchanged, and a lone quote character
     * becomes an empty string.
     */
    private String cleanUpSSID(String name) {
        String trimmedString = name;

        if( trimmedString.startsWith("\"")) {
            trimmedString = trimmedString.substring(1);
        }

        if( trimmedString.endsWith("\"")) {
            trimmedString = trimmedString.substring(0, trimmedString.length() - 1);
        }
        return trimmedString;
    }
}
