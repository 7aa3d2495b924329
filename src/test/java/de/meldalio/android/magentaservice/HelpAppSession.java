package de.meldalio.android.magentaservice;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static de.meldalio.android.customercenter.AppRunner.TIMEOUT;
import static org.robolectric.Shadows.shadowOf;

import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.ui.StartupUtil;
import de.meldalio.android.customercenter.application.dialogsystem.DialogModel;
import de.meldalio.android.customercenter.model.HelpContentModel;
import de.meldalio.android.customercenter.view.ConsumptionFragment;
import helpcontent.HelpContentServer;
import standin.dds.DdsServer;

/**
 * The app as a user starts it, with the backend and the help-content server standing in on this
 * machine (the help content's base URL is the developer setting the app reads first): first start,
 * opt-in, dashboard, and the help-content update that the start runs.
 */
public class HelpAppSession {

    public final DdsServer dds;
    public final HelpContentServer help;
    public ActivityController<? extends Activity> controller;

    public HelpAppSession() throws Exception {
        AppRunner.newProcess();
        // a new process has no update state from an earlier app instance
        java.lang.reflect.Field updateContext = HelpContentModel.class.getDeclaredField("helpContentUpdateContext");
        updateContext.setAccessible(true);
        updateContext.set(null, null);
        dds = new DdsServer().start(0);
        System.setProperty("app.backendBaseUrl", dds.baseUrl());
        // a content version of the test's own: the stand-in's data, its addresses pointing at this server
        File data = Files.createTempDirectory("helpcontent").toFile();
        help = new HelpContentServer(data, "<api-user>", "<api-password>", 0);
        copyContent(new File("stubs/servers/helpcontent/data"), data, help.getBaseUrl());
        System.setProperty("app.youtubeDataUrl", help.getBaseUrl() + "/youtube/");
        current = this;
        // as on Android, an exception that the app hands to the default handler ends the run
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            throw new AssertionError("app crashed", error);
        });
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit()
                .putString(context.getString(R.string.pref_key_contentbaseurl), help.getBaseUrl()).commit();
    }

    private static void copyContent(File from, File to, String baseUrl) throws IOException {
        to.mkdirs();
        for (File file : from.listFiles()) {
            File target = new File(to, file.getName());
            if (file.isDirectory()) {
                copyContent(file, target, baseUrl);
            } else if (file.getName().endsWith(".json") || file.getName().endsWith(".html")) {
                Files.writeString(target.toPath(), Files.readString(file.toPath()).replace("http://127.0.0.1:8095/help", baseUrl));
            } else {
                Files.copy(file.toPath(), target.toPath());
            }
        }
    }

    /** Starts the app with the opt-in given; returns once the dashboard shows and the help update ended. */
    public FragmentActivity startToDashboard() throws Exception {
        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion(StartupUtil.Companion.getVersion());
        controller = AppRunner.launch();
        check("dashboard", () -> content() instanceof ConsumptionFragment);
        check("help update finished", () -> !HelpContentModel.isUpdateInProgress());
        return activity();
    }

    public FragmentActivity activity() {
        return (FragmentActivity) controller.get();
    }

    public Fragment content() {
        return activity().getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);
    }

    private static HelpAppSession current;

    public static void check(String what, BooleanSupplier condition) throws InterruptedException {
        if (!AppRunner.runUntil(condition, TIMEOUT)) {
            String shown = current == null || current.controller == null ? "" : current.content() + " "
                    + AppRunner.visibleTexts(current.activity().getWindow().getDecorView());
            throw new AssertionError("timed out waiting for: " + what + "; shown: " + shown);
        }
    }

    public boolean shows(Activity activity, String text) {
        return AppRunner.visibleTexts(activity.getWindow().getDecorView()).contains(text);
    }

    /** Clicks the shown view whose text is the given one (or its clickable parent). */
    public static void click(Activity activity, String text) {
        // a user's tap comes a while after the last one (the lists drop taps within a second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no shown text " + text + " in " + AppRunner.visibleTexts(activity.getWindow().getDecorView()));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
        DialogModel.INSTANCE.clear();
        dds.stop();
        help.stop();
        System.clearProperty("app.backendBaseUrl");
        System.clearProperty("app.youtubeDataUrl");
        Thread.setDefaultUncaughtExceptionHandler(null);
    }
}
