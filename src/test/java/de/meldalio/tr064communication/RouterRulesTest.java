package de.meldalio.tr064communication;

import de.meldalio.tr064communication.base.TR064Connfiguration;
import de.meldalio.tr064communication.base.TR064Controller;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.handler.BaseRouterHandler;
import de.meldalio.tr064communication.interfaces.base.IBaseFetchRouterData;
import de.meldalio.tr064communication.interfaces.base.ISearchRouter;
import de.meldalio.tr064communication.interfaces.base.ITestPassword;
import de.meldalio.tr064communication.interfaces.base.IValidPasswordAvailable;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.DatagramSocket;
import java.util.List;

import standin.router.StandInRouter;

import static org.junit.Assert.assertEquals;

/**
 * Rules and error paths of the router communication, driven through TR064Controller (as the setup
 * help's RouterManager drives it) against the stand-in router.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterRulesTest {

    private final StringBuffer log = new StringBuffer();
    private StandInRouter router;
    private TR064Controller controller;

    private void start(String modelName, String modelDescription, String searchAddress) throws Exception {
        router = new StandInRouter(modelName, modelDescription, "secret-123");
        router.start();
        TR064Connfiguration configuration = new TR064Connfiguration(false, "");
        configuration.upnpSearchAddress = searchAddress != null ? searchAddress : router.getSearchAddress();
        controller = new TR064Controller(RuntimeEnvironment.getApplication(), configuration);
    }

    @After
    public void stopRouter() {
        if (router != null) router.stop();
    }

    private String await() throws InterruptedException {
        for (int i = 0; i < 400 && log.length() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        String result = log.toString();
        log.setLength(0);
        return result;
    }

    private final ISearchRouter search = new ISearchRouter() {
        public void foundRouter(String password, String username, String friendlyName) { log.append("found"); }
        public void foundUnsupportedRouter(BaseRouterHandler.SEARCHERROR error, NetworkBaseDevice device) { log.append("unsupported " + error); }
        public void foundMultipleRouters(List<GenericRouter> routers) { log.append("multiple"); }
        public void errorAtFetchingDataFromRouter(boolean force, boolean user, SpeedportError error) { log.append("error " + error); }
        public void noCompatibleFirmwareFound(GenericRouter router) { log.append("firmware"); }
        public void noCompatibleRouterFound() { log.append("none"); }
        public void noStoredRouterOrNoPassword(boolean a, boolean b, boolean c) { log.append("no password"); }
    };

    private final ITestPassword passwordTest = new ITestPassword() {
        public void onPasswordValid() { log.append("valid"); }
        public void onPasswordInvalid() { log.append("invalid"); }
        public void onPasswordError(SpeedportError error) { log.append("error " + error); }
    };

    @Test
    public void wrongPasswordIsRefusedAndNotStored() throws Exception {
        start("Speedport W 723V", "Speedport W 723V Typ A", null);
        controller.startRouterSearch(search);
        assertEquals("no password", await());
        controller.testPassword(passwordTest, "wrong-password", null, true);
        assertEquals("invalid", await());
        controller.isValidPasswordAvailable(new IValidPasswordAvailable() {
            public void validPasswordAvailable(String password) { log.append("stored"); }
            public void noValidPasswordAvailable() { log.append("not available"); }
            public void noValidPasswordStored() { log.append("none stored"); }
            public void noRouterFound() { log.append("no router"); }
        });
        assertEquals("none stored", await());
    }

    @Test
    public void modelMissingFromTheRouterDatabaseIsUnsupported() throws Exception {
        start("Heimrouter 1", "Heimrouter 1", null);
        controller.startRouterSearch(search);
        assertEquals("unsupported FIRMWARE", await());
    }

    @Test
    public void searchWithoutAnswerFindsNoRouter() throws Exception {
        String silent;
        try (DatagramSocket unused = new DatagramSocket(0, java.net.InetAddress.getByName("127.0.0.1"))) {
            silent = "127.0.0.1:" + unused.getLocalPort();
        }
        start("Speedport W 723V", "Speedport W 723V Typ A", silent);
        controller.startRouterSearch(search);
        assertEquals("none", await());
    }

    @Test
    public void upnpFaultFailsTheDslCheckUntilTheRouterAnswers() throws Exception {
        start("Speedport W 723V", "Speedport W 723V Typ A", null);
        controller.startRouterSearch(search);
        assertEquals("no password", await());
        controller.testPassword(passwordTest, "secret-123", null, true);
        assertEquals("valid", await());
        IBaseFetchRouterData dslCheck = new IBaseFetchRouterData() {
            public void onDataFetched() { log.append("synced"); }
            public void onFetchError() { log.append("fetch error"); }
        };
        router.failNext("WANCommonInterfaceConfig#GetCommonLinkProperties", 501);
        controller.checkDSLSync(dslCheck);
        assertEquals("fetch error", await());
        controller.checkDSLSync(dslCheck);
        assertEquals("synced", await());
    }
}
