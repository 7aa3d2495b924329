/*
 * Parses dslhilfe/router_search.json into a RouterSearchConfiguration and publishes it on the
 * default EventBus. The work runs only through startUpdateViewModels, which starts a thread for
 * ContentLoader. getContent and tryParseJson are private, and the parsed object is cached after
 * the first success.
 */
package de.meldalio.android.customercenter.model.dslhilfe;

import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateRouterSearchContentEvent;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterSearchConfiguration;

import java.io.InputStream;

public class RouterSearchContentModel {

    private static String TAG = "RouterSetupContentModel";

    /**
     * Holds the first successful parse; a null result leaves it empty, so a later load retries the
     * asset.
     */
    private static RouterSearchConfiguration content;

    public static void startUpdateViewModels() {
        // Returns immediately; the result arrives later as an UpdateRouterSearchContentEvent.
        new Thread(new ContentLoader()).start();
    }

    private static RouterSearchConfiguration getContent() {
        if (content == null) {
            content = tryParseJson();
        }
        return content;
    }

    private static RouterSearchConfiguration tryParseJson() {
        try {
            AssetManager assetManager = App.getModule().getAppContext().getAssets();
            String filename = "dslhilfe/router_search.json";

            InputStream stream = assetManager.open(filename);

            // The whole asset is read into one buffer sized by available(), then decoded as UTF-8
            // text.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();

            String jsonString = new String(buffer, "UTF-8");
            Log.i(TAG, "load-file:" + filename);

            // Uses the same Gson setup as the other help models: lenient parsing and a fixed date
            // pattern down to seconds, without a time zone.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .create();
            RouterSearchConfiguration config = gson.fromJson(jsonString, RouterSearchConfiguration.class);

            Log.i(TAG, "finish..");
            return config;
        } catch (Exception e) {
            // Any exception is logged and null is returned, so subscribers must handle a null
            // configuration.
            LogUtils.logError(e);
        }
        return null;
    }

    private static class ContentLoader implements Runnable {
        @Override
        public void run() {
            try {
                EventBus.getDefault().post(
						new UpdateRouterSearchContentEvent(getContent())
				);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
    }
}
