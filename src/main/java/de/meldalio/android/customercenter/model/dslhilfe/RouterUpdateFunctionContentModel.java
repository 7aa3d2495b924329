/*
 * Loads the help content in dslhilfe/router_update_function.json into a
 * RouterUpdateFunctionConfiguration via Gson and posts it in an
 * UpdateRouterUpdateFunctionContentEvent. Callers invoke only startUpdateViewModels, and the
 * result arrives from a new thread. The parsed object is kept in a static field, so later loads
 * skip the asset.
 */
package de.meldalio.android.customercenter.model.dslhilfe;

import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateRouterUpdateFunctionContentEvent;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterUpdateFunctionConfiguration;

import java.io.InputStream;

public class RouterUpdateFunctionContentModel {

    private static String TAG = "RouterUpdateFunctionContentModel";

    /**
     * Written by getContent; a null here means no parse has succeeded yet.
     */
    private static RouterUpdateFunctionConfiguration content;

    public static void startUpdateViewModels() {
        new Thread(new ContentLoader()).start();
    }

    private static RouterUpdateFunctionConfiguration getContent() {
        // An empty cache, whether on first use or after a failed parse, triggers a fresh read of
        // the asset.
        if (content == null) {
            content = tryParseJson();
        }
        return content;
    }

    private static RouterUpdateFunctionConfiguration tryParseJson() {
        try {
            AssetManager assetManager = App.getModule().getAppContext().getAssets();
            String filename = "dslhilfe/router_update_function.json";

            InputStream stream = assetManager.open(filename);

            // The buffer length comes from available(); a single read fills it and the stream is
            // closed.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();

            String jsonString = new String(buffer, "UTF-8");
            Log.i(TAG, "load-file:" + filename);

                // Lenient Gson with the shared date-time pattern of these help models.
                Gson gson = new GsonBuilder()
                        .setLenient()
                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                        .create();
                RouterUpdateFunctionConfiguration config = gson.fromJson(jsonString, RouterUpdateFunctionConfiguration.class);

                Log.i(TAG, "finish..");
            return config;
            } catch(Exception e){
                // Logs the exception and returns null, which leaves the cache empty.
                LogUtils.logError(e);
            }

        return null;
    }

    private static class ContentLoader implements Runnable {
        @Override
        public void run() {
            try {
                EventBus.getDefault().post(
						new UpdateRouterUpdateFunctionContentEvent(getContent())
				);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
    }
}
