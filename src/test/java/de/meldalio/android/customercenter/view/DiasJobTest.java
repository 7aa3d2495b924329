package de.meldalio.android.customercenter.view;

import static de.meldalio.android.customercenter.AppRunner.TIMEOUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.event.StartDigitalAssistantEvent;
import de.meldalio.android.customercenter.ui.StartupUtil;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import standin.assistant.AssistantServer;
import standin.dds.DdsServer;

/**
 * The chat assistant as the app opens it (the help list's assistant entry posts
 * StartDigitalAssistantEvent; MainActivity shows DiasFragment, which starts the assistant with the
 * app's settings), against the stand-in assistant server: a typed question is answered with contact
 * cards, and a card hands its link to the app; media cards open a PDF and a link in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class DiasJobTest {

    private DdsServer dds;
    private AssistantServer assistant;
    private ActivityController<? extends Activity> controller;

    @Before
    public void start() throws Exception {
        dds = new DdsServer().start(0);
        assistant = AssistantServer.shared();
        assistant.commands.clear();
        assistant.alive = true;
        assistant.encourageTimeoutMs = 0;
        System.setProperty("app.backendBaseUrl", dds.baseUrl());
        System.setProperty("app.diasConfigUrl", assistant.configUrl());
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        dds.stop();
        System.clearProperty("app.backendBaseUrl");
        System.clearProperty("app.diasConfigUrl");
    }

    private FragmentActivity activity() {
        return (FragmentActivity) controller.get();
    }

    private boolean shows(String text) {
        for (String shown : AppRunner.visibleTexts(activity().getWindow().getDecorView())) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private void await(String what, BooleanSupplier condition) throws InterruptedException {
        assertTrue(what + "; screen shows " + AppRunner.visibleTexts(activity().getWindow().getDecorView()),
                AppRunner.runUntil(condition, TIMEOUT));
    }

    /** The shown clickable view that holds the text. */
    private View card(View view, String text) {
        if (view.isShown() && view.hasOnClickListeners() && AppRunner.visibleTexts(view).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = card(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void openAssistant() throws Exception {
        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion(StartupUtil.Companion.getVersion());
        controller = AppRunner.launch();
        await("start (discovery answered)", () -> dds.requestedPaths().contains("GET discovery"));
        AppRunner.runUntil(() -> false, 1000);

        EventBus.getDefault().post(new StartDigitalAssistantEvent());
        await("assistant screen", () -> activity().getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame) instanceof DiasFragment);
        await("welcome", () -> shows("Wie kann ich Ihnen helfen?"));
        assertEquals("login", assistant.commandNames().get(0));
    }

    private void send(String text) throws InterruptedException {
        View input = activity().findViewById(de.meldalio.digitalerassistent.android.R.id.userInputView);
        await("input enabled", input::isEnabled);
        ((EditText) input.findViewById(de.meldalio.digitalerassistent.android.R.id.etInput)).setText(text);
        input.findViewById(de.meldalio.digitalerassistent.android.R.id.btnSend).performClick();
    }

    @Test
    public void assistantOpenedFromTheAppAnswersAndHandsACardLinkToTheApp() throws Exception {
        openAssistant();
        send("Kontakt bitte");
        await("contact cards", () -> shows("Hotline"));
        assertEquals("Kontakt bitte", assistant.lastCommand("textinput").get("text").getAsString());

        assertFalse("no error box", shows(activity().getString(R.string.dias_pdf_error_header)));

        // a contact card hands its link to the app (DiasFragment.onOpenAppComponent → DeepLinkManager)
        card(activity().getWindow().getDecorView(), "Hotline").performClick();
        await("link handed to the app", () -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DIAS")) {
                if (item.msg.startsWith("onOpenAppComponent: tsa://v2/kontakt_einstieg?function=hotline")) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void mediaCardsOpenThePdfAndTheLinkInTheApp() throws Exception {
        openAssistant();
        send("Rechnung");
        await("media cards", () -> shows("Rechnung erklärt"));

        // the PDF card: the app downloads the file into its cache and hands it to a PDF viewer
        card(activity().getWindow().getDecorView(), "Rechnung als PDF").performClick();
        Intent[] viewer = new Intent[1];
        await("PDF viewer", () -> (viewer[0] = shadowOf(activity()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
        assertEquals("application/pdf", viewer[0].getType());
        File pdf = new File(new File(activity().getCacheDir(), "pdfdownloads"), "aktuell.pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII).startsWith("%PDF"));
        assertFalse("no error box", shows(activity().getString(R.string.dias_pdf_error_header)));

        // a PDF of the assistant's download service, which answers only with the session cookie the app passes on
        card(activity().getWindow().getDecorView(), "Vertrag als PDF").performClick();
        await("PDF viewer for the download service's PDF", () -> (viewer[0] = shadowOf(activity()).getNextStartedActivity()) != null);
        assertEquals("application/pdf", viewer[0].getType());

        // the link card opens the app's web view with its address
        card(activity().getWindow().getDecorView(), "Rechnung erklärt").performClick();
        await("web view", () -> {
            WebView web = activity().findViewById(R.id.webViewFullscreen);
            return web != null && (assistant.baseUrl() + "/media/rechnung-erklaert.html").equals(shadowOf(web).getLastLoadedUrl());
        });
        // the user leaves the assistant for the start tab (the assistant open as the activity is destroyed commits after its state is saved)
        EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.START));
        await("start tab", () -> !(activity().getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame) instanceof DiasFragment));
    }
}
