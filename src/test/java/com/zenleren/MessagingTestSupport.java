package com.zenleren;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.zenleren.sdk.D360BackgroundService;
import com.zenleren.sdk.core.SdkCore;
import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.d360.storage.EventGateway;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import zenleren.MessagingServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Points the app's messaging settings at a stand-in server (before the app starts) and plays the
 * parts of Android that Robolectric leaves out: a named active network and the run of the SDK's
 * background service.
 */
final class MessagingTestSupport {

    private MessagingTestSupport() {
    }

    /** Call from @BeforeClass: the app reads the URLs when it starts. */
    static MessagingServer startServer() throws IOException, JSONException {
        MessagingServer server = new MessagingServer(0, new JSONArray()
                .put(new JSONObject().put("name", "Tarife").put("id", "tariffs").put("optIn", true).put("alwaysOptIn", false))
                .put(new JSONObject().put("name", "Service").put("id", "service").put("optIn", true).put("alwaysOptIn", true))).start();
        System.setProperty("app.d360EventsUrl", server.url(MessagingServer.SDK_EVENTS_PATH));
        System.setProperty("app.infoFlashEventsUrl", server.url(MessagingServer.INFOFLASH_EVENTS_PATH));
        System.setProperty("app.infoFlashCategoriesUrl", server.url(MessagingServer.CATEGORIES_PATH));
        return server;
    }

    /** A connected Wi-Fi network, named as on a device. */
    static void connectNetwork() {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", "WIFI");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(info);
    }

    /**
     * Runs what the app started of the SDK's background service, until nothing is left; waits for
     * the SDK's database thread in between.
     */
    static void runBackgroundService() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        boolean ran = true;
        while (ran) {
            awaitDatabase();
            shadowOf(Looper.getMainLooper()).idle();
            ran = false;
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                if (intent.getComponent() != null
                        && D360BackgroundService.class.getName().equals(intent.getComponent().getClassName())) {
                    Robolectric.buildIntentService(D360BackgroundService.class, intent).handleIntent();
                    ran = true;
                }
            }
        }
    }

    /** Waits until the tasks queued so far on the SDK's database thread have run. */
    static void awaitDatabase() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        ((SQLiteDatabaseController) SdkCore.getInstance().getService("DatabaseController")).enqueueTask(EventGateway.class,
                new SQLiteDatabaseController.TaskCallback<EventGateway>() {
                    @Override
                    public void run(EventGateway gateway) {
                        done.countDown();
                    }

                    @Override
                    public void onFail() {
                        done.countDown();
                    }
                });
        done.await(10, TimeUnit.SECONDS);
    }

    static boolean hasEvent(Iterable<JSONObject> events, String name) {
        for (JSONObject event : events) {
            if (name.equals(event.optString("name"))) {
                return true;
            }
        }
        return false;
    }
}
