package de.meldalio.android.customercenter.model;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.backend.its.ItsService;
import standin.its.ItsServer;

/**
 * The SIM login: an anonymous user on the mobile network is identified by the network's token
 * service, the DDS session follows from that token, and the dashboard shows the SIM's contract. Its
 * own class, so that it starts the app as a new process (a logout before it stays in the process's statics).
 */
@RunWith(RobolectricTestRunner.class)
public class SimLoginJobTest {

    private LoginTestSupport login;

    @Before
    public void start() throws Exception {
        login = new LoginTestSupport();
    }

    @After
    public void stop() {
        login.stop();
    }

    @Test
    public void simLoginOnTheDashboard() throws Exception {
        String simToken = login.dds.data().getAsJsonObject("customer").get("accessToken").getAsString();
        ItsServer its = new ItsServer(simToken).start(0);
        System.setProperty("app.itsUrl", its.baseUrl());
        ItsService.reset();
        SimcardLoginModel.reset();
        login.dds.data().getAsJsonObject("discovery").addProperty("useITS", "true");
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
        try {
            login.launch();
            assertTrue("SIM login", AppRunner.runUntil(SimcardLoginModel::simcardUserLoggedIn, AppRunner.TIMEOUT));
            assertTrue(TbsLoginModel.anonymousUserLoggedIn());
            assertTrue(login.dds.requests().stream().anyMatch(r -> r.path.equals("login")
                    && "identifierToken".equals(r.params.get("type")) && simToken.equals(r.params.get("token"))));
            // the dashboard shows the SIM's contract from the DDS
            boolean shown = AppRunner.runUntil(() -> AppRunner.visibleTexts(login.main.get().getWindow().getDecorView()).contains("0151 1234567"), AppRunner.TIMEOUT);
            assertTrue("the SIM's contract on the dashboard " + login.dds.requestedPaths() + " "
                    + AppRunner.visibleTexts(login.main.get().getWindow().getDecorView()) + " " + login.content(), shown);
            assertTrue(login.dds.requestedPaths().contains("GET consumptionAndPassOffersWithoutLogin"));
        } finally {
            SimcardLoginModel.reset();
            its.stop();
            System.clearProperty("app.itsUrl");
        }
    }
}
