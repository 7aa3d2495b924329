/*
 * Loads the router setup help configuration from dslhilfe/router_setup.json and posts it in an
 * UpdateSetupRouterContentEvent on the default EventBus. startUpdateViewModels is the only public
 * entry. It starts a thread for ContentLoader, which reads the cached configuration or parses the
 * asset once through tryParseJson.
 */
package de.meldalio.android.customercenter.model.dslhilfe;

import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateSetupRouterContentEvent;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterSetupConfiguration;

import java.io.InputStream;

public class RouterSetupContentModel {

    private static String TAG = "RouterSetupContentModel";

    /**
     * Null until a parse succeeds; after that, every load posts this same instance without
     * touching the asset.
     */
    private static RouterSetupConfiguration content;

    public static void startUpdateViewModels() {
        new Thread(new ContentLoader()).start();
    }

    private static RouterSetupConfiguration getContent() {
        // A previous failed parse left this null, so the asset is read again here.
        if (content == null) {
            content = tryParseJson();
        }
        return content;
    }

    private static RouterSetupConfiguration tryParseJson() {
        try {
            AssetManager assetManager = App.getModule().getAppContext().getAssets();

            String filename = "dslhilfe/router_setup.json";

            InputStream stream = assetManager.open(filename);

            // available() gives the buffer length; one read fills it and the stream is closed
            // before decoding.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();

            String jsonString = new String(buffer, "UTF-8");

            Log.i(TAG, "load-file:" + filename);

            // Lenient Gson with a date pattern of date, a literal T, and time to seconds.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .create();
            RouterSetupConfiguration config = gson.fromJson(jsonString, RouterSetupConfiguration.class);

            Log.i(TAG, "finish..");
            return config;
        } catch (Exception e) {
            // Errors from opening, reading or mapping the JSON are logged and yield null.
            LogUtils.logError(e);
        }

        return null;
    }

    private static class ContentLoader implements Runnable {
        @Override
        public void run() {
            try {
                EventBus.getDefault().post(
						new UpdateSetupRouterContentEvent(getContent())
				);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
    }
}
