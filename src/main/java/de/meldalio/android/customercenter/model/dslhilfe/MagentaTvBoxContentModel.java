/*
 * Loads a help configuration from a bundled JSON asset with Gson and hands it to listeners through
 * the default EventBus. startUpdateViewModels starts a background thread whose ContentLoader calls
 * getContent, which parses the asset again each time and stores the result in a static field. The
 * parsed object, or null on any failure, is posted in an UpdateMagentaTvBoxContentEvent.
 */
package de.meldalio.android.customercenter.model.dslhilfe;

import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateMagentaTvBoxContentEvent;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.MagentaTvBoxConfiguration;

import java.io.InputStream;

public class MagentaTvBoxContentModel {

    private static String TAG = "MagentaTvBoxContentModel";

    /**
     * Holds the last parsed configuration; it is overwritten on every getContent call and is null
     * after a failed parse.
     */
    private static MagentaTvBoxConfiguration content;

    public static void startUpdateViewModels() {
        // Each call starts its own thread, so two quick calls parse the file twice and post two
        // events.
        new Thread(new ContentLoader()).start();
    }

    public static MagentaTvBoxConfiguration getContent(final boolean demo) {
		content = tryParseJson("dslhilfe/magenta_tv_box.json");
        return content;
    }

    public static MagentaTvBoxConfiguration tryParseJson(final String filename) {
        try {
            AssetManager assetManager = App.getModule().getAppContext().getAssets();

            InputStream stream = assetManager.open(filename);

            // The buffer is sized from available() and filled by a single read before the bytes
            // are decoded as UTF-8.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();

            String jsonString = new String(buffer, "UTF-8");

            Log.i(TAG, "load-file:" + filename);

            // Lenient mode accepts JSON that strict parsing would reject; dates are read as
            // year-month-day, a literal T, then hours, minutes and seconds.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .create();

            MagentaTvBoxConfiguration config = gson.fromJson(jsonString, MagentaTvBoxConfiguration.class);
            Log.i(TAG, "finish..");
            return config;
        } catch (Exception e) {
            // A missing asset or JSON that does not fit the type is logged here and becomes a null
            // result.
            LogUtils.logError(e);
        }
        return null;
    }

    private static class ContentLoader implements Runnable {
        @Override
        public void run() {
            try {
                EventBus.getDefault().post(
                        new UpdateMagentaTvBoxContentEvent(getContent(false)
                        ));
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
    }
}
