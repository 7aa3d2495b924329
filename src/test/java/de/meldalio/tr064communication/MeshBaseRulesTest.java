/*
 * Takes the mesh base setup through its failure path. After the search, the password check and the
 * WLAN data fetch, the router is made to fail when switching off its WLAN. The controller must
 * then report the failed deactivation while the router's state keeps the WLAN on. Each step waits
 * with await for the callback's log word before the next starts.
 */
package de.meldalio.tr064communication;

import static org.junit.Assert.assertEquals;

import de.meldalio.tr064communication.interfaces.base.IBaseFetchRouterData;
import de.meldalio.tr064communication.interfaces.base.IConnectToMeshBase;

import org.junit.Test;

/**
 * The mesh base setup's error path, driven through TR064Controller (as the setup help's
 * SpeedHomeWifiManager drives it) against the stand-in router and its Speed Home WiFi.
 */
public class MeshBaseRulesTest extends RouterTestBase {

    @Test
    public void meshBaseSetupReportsARouterThatKeepsItsWlanOn() throws Exception {
        start("FRITZ!Box 7590", "FRITZ!Box 7590", null);
        // The mesh base appears as an access point next to the router.
        router.accessPoints.add("Speed Home WiFi");
        controller.startRouterSearch(search);
        assertEquals("no password", await());
        controller.testPassword(passwordTest, "secret-123", null, true);
        assertEquals("valid", await());
        controller.fetchWlanData(new IBaseFetchRouterData() {
            public void onDataFetched() { log.append("fetched"); }
            public void onFetchError() { log.append("fetch error"); }
        });
        assertEquals("fetched", await());
        // Only the next SetEnable call fails, with code 501.
        router.failNext("WLANConfiguration#SetEnable", 501);
        controller.connectToMeshBase(new IConnectToMeshBase() {
            public void onConnectionError() { log.append("connection error"); }
            public void onAuthorizationError() { log.append("authorization error"); }
            public void onWlanDeactivated(boolean success) { log.append("deactivated " + success); }
            public void onDeactivateWlanManual() { log.append("manual"); }
        });
        assertEquals("deactivated false", await());
        // The router's state still holds "1", so the failed call changed nothing.
        assertEquals("1", router.state.get("WLANConfiguration:1/Enable"));
    }
}
