package de.meldalio.android.seamlessconnectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;

import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.oneclient.ClientConfig;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import seamlessconnectivity.ScBackendServer;

@RunWith(RobolectricTestRunner.class)
public class ConnectivitySdkTest {

    private ScBackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new ScBackendServer(0, "app-client", "app-secret").start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startSendsRatingToBackend() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WorkManager.initialize(context, new Configuration.Builder().build());
        SeamlessConnectivityApi api = SeamlessConnectivity.getApi();
        api.init(context, SimpleConfig.builder()
                .put(ClientConfig.BASE_URL, server.getBaseUrl())
                .put(ClientConfig.CLIENT_ID, "app-client")
                .put(ClientConfig.CLIENT_SECRET, "app-secret")
                .put(CoreConfig.APP_INSTALLATION_ID, "install-1")
                .put(CoreConfig.APP_REALM, "test")
                .put(CoreConfig.APP_NAME, "customercenter")
                .put(CoreConfig.APP_VERSION, "1.0")
                .put(CoreConfig.CONSENT_VERSION, "1")
                .build());
        api.start();
        api.rateCurrentConnection(1, 5, 4, Collections.singletonMap("screen", "test"));
        waitFor(() -> !server.getMessages().isEmpty());
        List<JsonObject> messages = server.getMessages();
        assertEquals("dcsdkfeedbackrecv1", messages.get(0).get("messageType").getAsString());
        assertTrue(server.getDevices().size() >= 1);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
