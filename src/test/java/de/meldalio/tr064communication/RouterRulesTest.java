/*
 * Runs single rules of the router communication against the test router, each through the
 * TR064Controller calls the setup uses. Results are checked by the log words the shared callbacks
 * append. The cases are a wrong password, a search reply with an unusual location header, a model
 * missing from the router database, a one-time UPnP fault, a failed device-info call during a
 * later search, a PPP link that is down, and a repeated check for a TV box access point. A test
 * first starts the router, then calls the controller and awaits the word for each step in order.
 */
package de.meldalio.tr064communication;

import de.meldalio.tr064communication.base.TR064Connfiguration;
import de.meldalio.tr064communication.base.TR064Controller;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.handler.BaseRouterHandler;
import de.meldalio.tr064communication.interfaces.base.IBaseFetchRouterData;
import de.meldalio.tr064communication.interfaces.base.ICheckMagentaTvBox;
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
public class RouterRulesTest extends RouterTestBase {

    @Test
    public void wrongPasswordIsRefusedAndNotStored() throws Exception {
        start("Speedport W 723V", "Speedport W 723V Typ A", null);
        controller.startRouterSearch(search);
        // A first search reports that no password is stored yet, the state the password test
        // starts from.
        assertEquals("no password", await());
        controller.testPassword(passwordTest, "wrong-password", null, true);
        assertEquals("invalid", await());
        // Asked after the refused password, the controller reports that none is stored, which
        // shows the wrong one was not kept.
        controller.isValidPasswordAvailable(new IValidPasswordAvailable() {
            public void validPasswordAvailable(String password) { log.append("stored"); }
            public void noValidPasswordAvailable() { log.append("not available"); }
            public void noValidPasswordStored() { log.append("none stored"); }
            public void noRouterFound() { log.append("no router"); }
        });
        assertEquals("none stored", await());
    }

    @Test
    public void routerAnsweringWithoutASpaceAfterTheLocationColonIsFound() throws Exception {
        start("Speedport W 723V", "Speedport W 723V Typ A", null);
        // The reply's location header is upper-case with no space after the colon, and the search
        // must still find the router.
        router.locationHeader = "LOCATION:";
        controller.startRouterSearch(search);
        assertEquals("no password", await());
    }

    @Test
    public void modelMissingFromTheRouterDatabaseIsUnsupported() throws Exception {
        start("Heimrouter 1", "Heimrouter 1", null);
        controller.startRouterSearch(search);
        // The logged word carries the SEARCHERROR value the search reports, so FIRMWARE is
        // expected for a model the database lacks.
        assertEquals("unsupported FIRMWARE", await());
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
        // failNext affects only the next GetCommonLinkProperties call, so the first check fails
        // and the same check run again succeeds.
        router.failNext("WANCommonInterfaceConfig#GetCommonLinkProperties", 501);
        controller.checkDSLSync(dslCheck);
        assertEquals("fetch error", await());
        controller.checkDSLSync(dslCheck);
        assertEquals("synced", await());
    }

    @Test
    public void fritzBoxSearchGoesOnWhenTheRouterFailsToGiveItsInformation() throws Exception {
        start("FRITZ!Box 7590", "FRITZ!Box 7590", null);
        controller.startRouterSearch(search);
        assertEquals("no password", await());
        controller.testPassword(passwordTest, "secret-123", null, true);
        assertEquals("valid", await());
        // After a valid password was given, a second search reports the router as found even
        // though DeviceInfo#GetInfo fails once.
        router.failNext("DeviceInfo#GetInfo", 501);
        controller.startRouterSearch(search);
        assertEquals("found", await());
    }

    @Test
    public void speedportSmartWithItsPppLinkDownIsOffline() throws Exception {
        start("Speedport Smart", "Speedport Smart", null);
        // Set before the search so the router already reports the link as disconnected when the
        // controller asks.
        router.state.put("Device.PPP.Interface.1.ConnectionStatus", "Disconnected");
        controller.startRouterSearch(search);
        assertEquals("no password", await());
        controller.testPassword(passwordTest, "secret-123", null, true);
        assertEquals("valid", await());
        // The lambda receives the connection flag, so a link that is down logs "online false".
        controller.checkConnectionStatus(connected -> log.append("online " + connected));
        assertEquals("online false", await());
    }

    @Test
    public void magentaTvBoxIsReportedAgainOnASecondCheck() throws Exception {
        start("Speedport W 723V", "Speedport W 723V Typ A", null);
        router.accessPoints.add("Magenta TV Box");
        // Runs without a prior search or password test.
        ICheckMagentaTvBox check = new ICheckMagentaTvBox() {
            public void onConnectionChecked(boolean connected) { log.append("connected " + connected); }
        };
        controller.checkMagentaTvBox(check);
        assertEquals("connected true", await());
        // A second check with the same callback must report the box again, so the first check's
        // result must not change the second.
        controller.checkMagentaTvBox(check);
        assertEquals("connected true", await());
    }
}
