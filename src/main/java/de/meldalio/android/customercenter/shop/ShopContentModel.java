/*
 * Loads the shop configuration from JSON files in the app's files directory and caches it in a
 * static field. getContent parses content/shop.json and falls back to content/lastShop.json when
 * that fails; after a successful forced reload it copies shop.json over the fallback.
 * startUpdateViewModels runs getContent(false) on a new thread through ContentLoader and posts the
 * result in an UpdateShopContentEvent on the default EventBus. The background loader and any
 * direct caller share the cached field.
 */
package de.meldalio.android.customercenter.shop;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.meldalio.util.IOUtils;
import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.UpdateShopContentEvent;
import de.meldalio.android.customercenter.persistence.db.help.shop.ListElement;
import de.meldalio.android.customercenter.persistence.db.help.shop.ShopConfiguration;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ShopContentModel {
    private static String TAG = "shop";
    /**
     * Null means not loaded yet or both files failed, so each getContent(false) call retries the
     * files while it stays null.
     */
    private static ShopConfiguration content;

    public static void startUpdateViewModels() {
        Thread thread = new Thread(new ContentLoader());
        thread.start();
    }

    /**
     * Returns null when neither file parses. With force=true and a valid shop.json, the copy to
     * lastShop.json refreshes the fallback. With a broken shop.json, lastShop.json is parsed and
     * nothing is copied.
     */
    public static ShopConfiguration getContent(boolean force) {
        if (force) {
            content = null;
        }

        if (content == null) {
            String shopPath = App.getModule().getAppContext().getFilesDir() + "/content/shop.json";
            String lastShopPath = App.getModule().getAppContext().getFilesDir() + "/content/lastShop.json";

            content = tryParseJson(shopPath);

            // fall back to the last good copy, or keep the freshly parsed one as the new fallback
            if (content == null) content = tryParseJson(lastShopPath);
            else if (force) IOUtils.copyFile(shopPath, lastShopPath);
        }

        return content;
    }

    /**
     * Expects a top-level JSON array and returns its first configuration. A missing file,
     * malformed JSON, an empty file (null list) or an empty array (get(0) throws) all end in the
     * catch, which logs and returns null.
     */
    public static ShopConfiguration tryParseJson(String contentPath) {
        try {
            Log.i(TAG, "load-file:" + contentPath);
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(contentPath)));

                Log.i(TAG, "convert-to-content-type..");
                GsonBuilder gson = new GsonBuilder();
                gson.setLenient();
                gson.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");

                TypeToken<ArrayList<ShopConfiguration>> shopList = new TypeToken<ArrayList<ShopConfiguration>>() {
                };
                List<ShopConfiguration> shopConfiguration = gson.create().fromJson(reader, shopList.getType());

                Log.i(TAG, "finish..");
                return shopConfiguration.get(0);
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }
        } catch (Exception e) {
            LogUtils.logError(e);
            return null;
        }
    }

    private static void logShopContent() {
        // A TreeSet sorts the quoted "url","page","title" lines and drops duplicates; this needs
        // content to be non-null.
        Set<String> urlList = new TreeSet<>();

        for (ListElement e : content.listElements) {
            if ("url".equals(e.contentType)) {
                String url = "" + "\"" + content.getUrl(e.contentId).url + "\"";
                String page = "" + "\"" + content.getPage(e.listId).title + "\"";
                String title = "" + "\"" + e.title + "\"";
                urlList.add(url + "," + page + "," + title);
            }
        }

        for(String entry : urlList) {
            Log.d("shop-content",entry);
        }
    }

    /**
     * getContent reports parse failures as null, so the posted event can carry null. Only other
     * exceptions reach the catch, and then no event is posted.
     */
    private static class ContentLoader implements Runnable {
        public void run() {
            try {
                EventBus.getDefault().post(new UpdateShopContentEvent(ShopContentModel.getContent(false)));
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }

    }
}
