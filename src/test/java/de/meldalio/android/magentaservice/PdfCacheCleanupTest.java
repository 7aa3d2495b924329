/*
 * Tests the lifecycle of ClearPdfCacheService under Robolectric. Once the session reaches the
 * dashboard, nextStartedCleanup finds the service's start intent among the application's recorded
 * service starts, and the test builds the service from it. It places an empty PDF in the download
 * cache directory, simulates removal of the app's task and checks that the file is gone.
 * Destroying the service must leave a restart broadcast as the application's latest broadcast.
 * Passing that intent to SensorRestarterBroadcastReceiver must start the service again.
 */
package de.meldalio.android.magentaservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import de.meldalio.android.customercenter.application.ClearPdfCacheService;
import de.meldalio.android.customercenter.application.PdfDownloadManager;
import de.meldalio.android.customercenter.application.SensorRestarterBroadcastReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;

/**
 * The PDF cache cleanup: the start runs ClearPdfCacheService; when the user removes the app's
 * task it clears the downloaded PDFs, and its end asks the restart receiver to run it again.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfCacheCleanupTest {

    private HelpAppSession session;

    @Before
    public void start() throws Exception {
        session = new HelpAppSession();
    }

    @After
    public void stop() {
        session.close();
    }

    @Test
    public void removingTheTaskClearsTheDownloadedPdfs() throws Exception {
        session.startToDashboard();
        Application app = RuntimeEnvironment.getApplication();
        Intent started = nextStartedCleanup(app);
        assertTrue("service started", started != null);

        // The directory may not exist before any download, hence mkdirs; createNewFile returns
        // true only when the file did not exist yet.
        File pdf = new File(new File(app.getCacheDir(), PdfDownloadManager.PDF_DOWNLOAD_DIRNAME), "rechnung.pdf");
        pdf.getParentFile().mkdirs();
        assertTrue(pdf.createNewFile());

        // Flags 0 and start id 1 stand for a first plain start.
        ServiceController<ClearPdfCacheService> service = Robolectric.buildService(ClearPdfCacheService.class, started).create().startCommand(0, 1);
        service.get().onTaskRemoved(new Intent());
        assertFalse(pdf.exists());

        service.destroy();
        // Only the most recently recorded broadcast is checked, so it must come from destroy().
        Intent restart = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("ac.in.ActivityRecognition.RestartSensor", restart.getAction());
        // The receiver is called directly with the recorded intent, so the test checks its
        // reaction, not the delivery of the broadcast.
        new SensorRestarterBroadcastReceiver().onReceive(app, restart);
        assertTrue("service restarted", nextStartedCleanup(app) != null);
    }

    private static Intent nextStartedCleanup(Application app) {
        Intent started = shadowOf(app).getNextStartedService();
        // Consumes and skips services of other classes that the app started; returns null once the
        // recorded starts run out.
        while (started != null && !ClearPdfCacheService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        return started;
    }
}
