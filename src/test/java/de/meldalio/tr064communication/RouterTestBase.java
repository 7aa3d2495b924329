/*
 * Gives the router tests their shared setup. start launches a test router with a given model and
 * builds a TR064Controller aimed at the router's own search address or a given one. The search and
 * password callbacks append one word per result to a shared log, and await returns and clears that
 * log once something arrives. Tests call start first, then alternate controller calls with await,
 * and stopRouter shuts the router down after each test.
 */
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
 * What the router communication's tests share: a stand-in router, a TR064Controller built as the
 * setup help's SetupManager builds it, and callbacks that record what the controller reports.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RouterTestBase {

    /**
     * StringBuffer's methods are synchronized, so callbacks appending from other threads and the
     * test thread reading and clearing don't interleave.
     */
    protected final StringBuffer log = new StringBuffer();
    protected StandInRouter router;
    protected TR064Controller controller;

    /**
     * The router's password is always secret-123, the value the tests pass as the right one; a
     * null searchAddress means the router's own search address is used.
     */
    protected void start(String modelName, String modelDescription, String searchAddress) throws Exception {
        router = new StandInRouter(modelName, modelDescription, "secret-123");
        router.start();
        TR064Connfiguration configuration = new TR064Connfiguration(false, "");
        configuration.upnpSearchAddress = searchAddress != null ? searchAddress : router.getSearchAddress();
        controller = new TR064Controller(RuntimeEnvironment.getApplication(), configuration);
    }

    @After
    public void stopRouter() {
        // router is null when start was not called or failed before assigning it.
        if (router != null) router.stop();
    }

    /**
     * Polls up to 400 times at 100 ms each, about 40 seconds, and stops at the first non-empty
     * log. It returns what was logged and clears it, so the next await sees only new words. If
     * nothing arrives it returns an empty string, which then fails the caller's assertEquals.
     */
    protected String await() throws InterruptedException {
        for (int i = 0; i < 400 && log.length() == 0; i++) {
            Thread.sleep(100);
            // the main thread's clock follows real time, so that delayed results arrive
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        String result = log.toString();
        log.setLength(0);
        return result;
    }

    /**
     * Each outcome appends one fixed word, and outcomes that carry an error also append its value,
     * as in "unsupported FIRMWARE".
     */
    protected final ISearchRouter search = new ISearchRouter() {
        public void foundRouter(String password, String username, String friendlyName) { log.append("found"); }
        public void foundUnsupportedRouter(BaseRouterHandler.SEARCHERROR error, NetworkBaseDevice device) { log.append("unsupported " + error); }
        public void foundMultipleRouters(List<GenericRouter> routers) { log.append("multiple"); }
        public void errorAtFetchingDataFromRouter(boolean force, boolean user, SpeedportError error) { log.append("error " + error); }
        public void noCompatibleFirmwareFound(GenericRouter router) { log.append("firmware"); }
        public void noCompatibleRouterFound() { log.append("none"); }
        // The three flags are ignored, so every combination logs the same word.
        public void noStoredRouterOrNoPassword(boolean a, boolean b, boolean c) { log.append("no password"); }
    };

    protected final ITestPassword passwordTest = new ITestPassword() {
        public void onPasswordValid() { log.append("valid"); }
        public void onPasswordInvalid() { log.append("invalid"); }
        public void onPasswordError(SpeedportError error) { log.append("error " + error); }
    };
}
