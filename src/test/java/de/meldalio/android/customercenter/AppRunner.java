package de.meldalio.android.customercenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import de.meldalio.android.customercenter.backend.dds.DDSCommandScheduler;

/**
 * Starts the app under Robolectric as Android does (the Application is already created, then the
 * launcher activity from its launch intent) and lets its main thread run.
 */
public final class AppRunner {

    /** How long a test waits for anything the app does (CI is a slow, loaded 2-core machine). */
    public static final long TIMEOUT = 60000;

    private AppRunner() {
    }

    /**
     * Makes the next start a cold one. The tests share one process, and the app keeps the state
     * of a running process in static fields: the splash is over, the opt-in was shown, a deep link
     * came in, the preferences of the first start's Application are held, sticky events wait.
     */
    public static void newProcess() throws ReflectiveOperationException {
        setStatic("de.meldalio.android.customercenter.ui.activities.MainActivity", "splashScreenFinished", false);
        setStatic("de.meldalio.android.customercenter.application.ApplicationPreferencesManager", "instance", null);
        de.meldalio.android.customercenter.view.OptInFragment.Companion.setAlreadyShownOptInScreen(false);
        de.meldalio.android.customercenter.ui.StartupUtil.Companion.setHasDeepLink(false);
        // a new process has no sticky events; a former test's app may have left some (a late answer)
        de.greenrobot.event.EventBus.getDefault().removeAllStickyEvents();
    }

    private static void setStatic(String className, String fieldName, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * The event buses live in static fields, so they outlive a test, while Robolectric empties the
     * main looper after it. A bus whose main-thread poster had a message pending then would wait for
     * it forever, and hold every event posted to the main thread since: it is sent again.
     */
    private static void wakeMainThreadPosters() throws ReflectiveOperationException {
        for (Object bus : new Object[] {de.greenrobot.event.EventBus.getDefault(), org.greenrobot.eventbus.EventBus.getDefault()}) {
            java.lang.reflect.Field posterField = bus.getClass().getDeclaredField("mainThreadPoster");
            posterField.setAccessible(true);
            android.os.Handler poster = (android.os.Handler) posterField.get(bus);
            java.lang.reflect.Field active = poster.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            if (active.getBoolean(poster) && !poster.hasMessages(0)) {
                poster.sendMessage(poster.obtainMessage());
            }
        }
    }

    /** Launches the activity that the manifest names as the launcher. */
    public static ActivityController<? extends Activity> launch() throws ReflectiveOperationException {
        Context context = RuntimeEnvironment.getApplication();
        return launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Launches the activity that a launch intent names (the launcher's, or a tapped notification's). */
    public static ActivityController<? extends Activity> launch(Intent launcher) throws ReflectiveOperationException {
        wakeMainThreadPosters();
        Class<? extends Activity> activityClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activityClass, launcher).setup();
    }

    /**
     * The start is over: the splash screen has given way and the start's login has been answered
     * (until then MainActivity opens the dashboard again when the answer comes, over any tab opened).
     */
    public static boolean startOver(Activity main) {
        androidx.fragment.app.Fragment content = ((androidx.fragment.app.FragmentActivity) main)
                .getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);
        return content != null && !(content instanceof de.meldalio.android.customercenter.view.SplashScreenFragment)
                && !(boolean) org.robolectric.util.ReflectionHelpers.getField(main, "loginInProgress");
    }

    /**
     * The app's queued work is done: its DDS command thread has run what was queued on it, and
     * nothing is due on the main thread.
     */
    public static boolean settled() {
        try {
            java.lang.reflect.Field field = DDSCommandScheduler.class.getDeclaredField("executorService");
            field.setAccessible(true);
            ExecutorService executor = (ExecutorService) field.get(null);
            if (executor != null && !executor.isShutdown()) {
                executor.submit(() -> { }).get(TIMEOUT, TimeUnit.MILLISECONDS);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** Runs the main looper (while background threads work) until the condition holds. */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The texts that the user sees, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the view into a PNG file (needs Robolectric's native graphics mode). */
    public static void screenshot(View view, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
