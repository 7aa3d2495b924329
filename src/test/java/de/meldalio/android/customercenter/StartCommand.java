package de.meldalio.android.customercenter;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import standin.dds.DdsServer;

/**
 * The start command (see README): starts the stand-in servers, points the app at them, starts
 * the app as Android does, lets it run, prints the screen's visible texts and writes a screenshot
 * to target/start-screen.png. Run with {@code mvn test -Dtest=StartCommand} (-Dstart.seconds=N
 * sets how long the app runs, default 10).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {

    @Test
    public void start() throws Exception {
        DdsServer dds = new DdsServer().start(0);
        System.setProperty("app.backendBaseUrl", dds.baseUrl());
        try {
            ActivityController<? extends Activity> controller = AppRunner.launch();
            AppRunner.runUntil(() -> false, Long.getLong("start.seconds", 10) * 1000);
            View root = controller.get().getWindow().getDecorView();
            System.out.println("---- screen: " + controller.get().getClass().getSimpleName());
            for (String text : AppRunner.visibleTexts(root)) {
                System.out.println(text);
            }
            File screenshot = new File("target/start-screen.png");
            AppRunner.screenshot(root, screenshot);
            System.out.println("---- screenshot: " + screenshot.getAbsolutePath());
            controller.pause().stop().destroy();
        } finally {
            dds.stop();
            System.clearProperty("app.backendBaseUrl");
        }
    }
}
