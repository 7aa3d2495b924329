/*
 * Provides the configuration from dslhilfe/wlan_flow.json as a WlanFlowConfiguration, parsed with
 * Gson and delivered through an UpdateWlanFlowContentEvent on the default EventBus.
 * startUpdateViewModels runs ContentLoader on a new thread. The public getContent can also be
 * called directly and returns the cached object once one parse has succeeded.
 */
package de.meldalio.android.customercenter.model.dslhilfe;

import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateWlanFlowContentEvent;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.WlanFlowConfiguration;

import java.io.InputStream;

public class WlanFlowContentModel {

    private static String TAG = "wlanflow";

    /**
     * Remains null until tryParseJson returns a value, so failed loads are retried on the next
     * request.
     */
    private static WlanFlowConfiguration content;

    public static void startUpdateViewModels() {
        new Thread(new ContentLoader()).start();
    }

    public static WlanFlowConfiguration getContent() {
        // A direct call with an empty cache reads and parses the asset on the calling thread.
        if(content==null) {
            content = tryParseJson();
        }
        return content;
    }

    private static WlanFlowConfiguration tryParseJson() {
        try {
            AssetManager assetManager = App.getModule().getAppContext().getAssets();

            String filename = "dslhilfe/wlan_flow.json";

            InputStream stream = assetManager.open(filename);

            // Sized by available() and filled in one read before UTF-8 decoding.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();

            String jsonString = new String(buffer, "UTF-8");

            Log.i(TAG, "load-file:" + filename);

            // Lenient Gson with a date-time format down to seconds.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .create();

            WlanFlowConfiguration config = gson.fromJson(jsonString, WlanFlowConfiguration.class);
            Log.i(TAG, "finish..");
            return config;
        } catch (Exception e) {
            // Any exception is logged, and the method then returns null.
            LogUtils.logError(e);
        }

        return null;
    }

    private static class ContentLoader implements Runnable {

        @Override
        public void run() {
            try {
                EventBus.getDefault().post(
                        new UpdateWlanFlowContentEvent(getContent())
                );
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
    }
}
