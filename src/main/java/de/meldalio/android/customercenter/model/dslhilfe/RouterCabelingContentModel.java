/*
 * Reads the help configuration in the asset dslhilfe/cabeling.json with Gson and delivers it
 * through the default EventBus. startUpdateViewModels runs ContentLoader on a new thread, and that
 * loader posts an UpdateRouterCabelingContentEvent holding the result of getContent.
 */
package de.meldalio.android.customercenter.model.dslhilfe;

import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateRouterCabelingContentEvent;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterCabelingConfiguration;

import java.io.InputStream;

public class RouterCabelingContentModel {

    private static String TAG = "routercabeling";

    /**
     * This cache is filled on the first successful parse. It stays null after a failure, so the
     * next getContent call reads the asset again.
     */
    private static RouterCabelingConfiguration content;

    public static void startUpdateViewModels() {
        new Thread(new ContentLoader()).start();
    }

    /**
     * Public and synchronous: calling it directly runs the asset read on the caller's thread when
     * the cache is empty.
     */
    public static RouterCabelingConfiguration getContent() {
        if(content==null) {
            content = tryParseJson();
        }
        return content;
    }

    public static RouterCabelingConfiguration tryParseJson() {
        try {
            AssetManager assetManager = App.getModule().getAppContext().getAssets();

            String filename = "dslhilfe/cabeling.json";

            InputStream stream = assetManager.open(filename);

            // Sizes the buffer from available() and fills it in one read before decoding the bytes
            // as UTF-8.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();

            String jsonString = new String(buffer, "UTF-8");

            Log.i(TAG, "load-file:" + filename);

            // Lenient Gson accepts loosely formed JSON; date fields must match the year-month-day,
            // T, hour-minute-second pattern.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .create();
            RouterCabelingConfiguration config = gson.fromJson(jsonString, RouterCabelingConfiguration.class);

            Log.i(TAG, "finish..");
            return config;
        } catch (Exception e) {
            // A missing asset or unparseable JSON is logged and becomes a null return, which the
            // loader still posts.
            LogUtils.logError(e);
        }

        return null;
    }

    private static class ContentLoader implements Runnable {

        @Override
        public void run() {
            try {
                EventBus.getDefault().post(
                        new UpdateRouterCabelingContentEvent(getContent())
                );
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
    }
}
