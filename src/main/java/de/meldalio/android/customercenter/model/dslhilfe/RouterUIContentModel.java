/*
 * Turns the bundled asset dslhilfe/router_ui.json into a RouterUIConfiguration and broadcasts it
 * as an UpdateRouterUIContentEvent on the default EventBus. A call to startUpdateViewModels spawns
 * a thread running ContentLoader. The loader takes the configuration from the static cache or,
 * when that is empty, from tryParseJson.
 */
package de.meldalio.android.customercenter.model.dslhilfe;

import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateRouterUIContentEvent;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterUIConfiguration;

import java.io.InputStream;

public class RouterUIContentModel {

    private static String TAG = "RouterUpdateContentModel";

    /**
     * Static cache shared by all loader threads; it is assigned only in getContent.
     */
    private static RouterUIConfiguration content;

    public static void startUpdateViewModels() {
        new Thread(new ContentLoader()).start();
    }

    private static RouterUIConfiguration getContent() {
        if (content == null) {
            content = tryParseJson();
        }
        return content;
    }

    private static RouterUIConfiguration tryParseJson() {
        try {
            AssetManager assetManager = App.getModule().getAppContext().getAssets();
            String filename = "dslhilfe/router_ui.json";

            InputStream stream = assetManager.open(filename);

            // Reads the asset in a single call into a buffer of available() bytes, then decodes it
            // as UTF-8.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();

            String jsonString = new String(buffer, "UTF-8");
            Log.i(TAG, "load-file:" + filename);

            // Gson is built per call, lenient, with the date-and-time-to-seconds pattern shared by
            // these help models.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .create();
            RouterUIConfiguration config = gson.fromJson(jsonString, RouterUIConfiguration.class);

            Log.i(TAG, "finish..");
            return config;
        } catch (Exception e) {
            // On any exception the error is logged and null comes back; getContent then leaves the
            // cache empty.
            LogUtils.logError(e);
        }

        return null;
    }

    private static class ContentLoader implements Runnable {

        @Override
        public void run() {
            try {
                // The event carries null if parsing failed.
                EventBus.getDefault().post(new UpdateRouterUIContentEvent(getContent()));
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
    }
}
