/*
 * Reads the help configuration in dslhilfe/speed_home_wifi.json and posts it as an
 * UpdateSpeedHomeWifiContentEvent on the default EventBus. Each startUpdateViewModels call starts
 * a thread for ContentLoader. There, getContent parses the asset anew every time, stores the
 * result in the static field and returns it, or null on failure.
 */
package de.meldalio.android.customercenter.model.dslhilfe;

import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateSpeedHomeWifiContentEvent;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SpeedHomeWifiConfiguration;

import java.io.InputStream;

public class SpeedHomeWifiContentModel {

    private static String TAG = "SpeedHomeWifiContentModel";

    /**
     * Replaced by each getContent call; no cached value is reused.
     */
    private static SpeedHomeWifiConfiguration content;

    public static void startUpdateViewModels() {
        new Thread(new ContentLoader()).start();
    }

    public static SpeedHomeWifiConfiguration getContent(final boolean demo) {
		content = tryParseJson("dslhilfe/speed_home_wifi.json");
        return content;
    }

    /**
     * Public and takes a filename, so any asset path relative to the assets root can be parsed
     * into this type.
     */
    public static SpeedHomeWifiConfiguration tryParseJson(final String filename) {
        try {
            AssetManager assetManager = App.getModule().getAppContext().getAssets();

            InputStream stream = assetManager.open(filename);

            // The buffer takes its size from available() and is filled by one read.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();

            String jsonString = new String(buffer, "UTF-8");

            Log.i(TAG, "load-file:" + filename);

            // Lenient Gson; dates are read as date, a literal T, then time to seconds.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .create();

            SpeedHomeWifiConfiguration config = gson.fromJson(jsonString, SpeedHomeWifiConfiguration.class);
            Log.i(TAG, "finish..");
            return config;
        } catch (Exception e) {
            // Failures of any kind are logged and give null.
            LogUtils.logError(e);
        }
        return null;
    }

    private static class ContentLoader implements Runnable {
        @Override
        public void run() {
            try {
                EventBus.getDefault().post(
						new UpdateSpeedHomeWifiContentEvent(getContent(false))
				);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
    }
}
