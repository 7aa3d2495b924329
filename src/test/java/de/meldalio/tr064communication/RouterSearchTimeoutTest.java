/*
 * Starts a search at an address where nothing answers and expects the controller to end it with no
 * router found.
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
 * A router search that no router answers ends, after its search window, with no router found.
 */
public class RouterSearchTimeoutTest extends RouterTestBase {

    @Test
    public void searchWithoutAnswerFindsNoRouter() throws Exception {
        String silent;
        // Binding to port 0 lets the system pick a free loopback port. The socket is closed at the
        // end of the block, so the address then points at a port nothing listens on and the search
        // gets no reply.
        try (DatagramSocket unused = new DatagramSocket(0, java.net.InetAddress.getByName("127.0.0.1"))) {
            silent = "127.0.0.1:" + unused.getLocalPort();
        }
        start("Speedport W 723V", "Speedport W 723V Typ A", silent);
        controller.startRouterSearch(search);
        // await polls for about 40 seconds at most, so the search window must end within that for
        // "none" to arrive.
        assertEquals("none", await());
    }
}
