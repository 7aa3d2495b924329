/*
 * Supplies the help content parsed from dslhilfe/router_update.json to subscribers of
 * UpdateRouterUpdateContentEvent on the default EventBus. startUpdateViewModels hands the work to
 * a fresh thread running ContentLoader, which posts whatever getContent returns. getContent serves
 * the cached object once a parse has succeeded.
 */
package de.meldalio.android.customercenter.model.dslhilfe;

import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateRouterUpdateContentEvent;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterUpdateConfiguration;

import java.io.InputStream;

public class RouterUpdateContentModel {

    private static String TAG = "RouterUpdateContentModel";

    /**
     * Cached configuration; it remains null while parsing keeps failing.
     */
    private static RouterUpdateConfiguration content;

    public static void startUpdateViewModels() {
        new Thread(new ContentLoader()).start();
    }

    private static RouterUpdateConfiguration getContent() {
        if (content == null) {
            content = tryParseJson();
        }
        return content;
    }

    private static RouterUpdateConfiguration tryParseJson() {
        try {
            AssetManager assetManager = App.getModule().getAppContext().getAssets();
            String filename = "dslhilfe/router_update.json";

            InputStream stream = assetManager.open(filename);

            // The whole file is expected in one read into a buffer of available() bytes before
            // UTF-8 decoding.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();

            String jsonString = new String(buffer, "UTF-8");
            Log.i(TAG, "load-file:" + filename);

                // Lenient parsing; date fields use the pattern date, T, time to seconds.
                Gson gson = new GsonBuilder()
                        .setLenient()
                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                        .create();
                RouterUpdateConfiguration config = gson.fromJson(jsonString, RouterUpdateConfiguration.class);

                Log.i(TAG, "finish..");
            return config;
            } catch(Exception e){
                // Any exception is logged and the method falls through to return null.
                LogUtils.logError(e);
            }

        return null;
    }

    private static class ContentLoader implements Runnable {
        @Override
        public void run() {
            // Exceptions thrown while building or posting the event are logged under TAG and not
            // rethrown.
            try {
                EventBus.getDefault().post(
						new UpdateRouterUpdateContentEvent(getContent())
				);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
    }
}
