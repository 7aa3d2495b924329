package de.meldalio.android.customercenter.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.backend.photohelp.PhotoHelpService;
import de.meldalio.android.customercenter.databinding.PhotoHelpAcquirePictureFragmentBinding;
import de.meldalio.android.customercenter.databinding.PhotoHelpAcquireSessionFragmentBinding;
import de.meldalio.android.customercenter.databinding.PhotoHelpPolicyFragmentBinding;
import de.meldalio.android.customercenter.event.MyServicesOpenPhotoHelpEvent;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.ui.StartupUtil;
import de.meldalio.android.customercenter.view.TabbarMoreFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.view.ConsumptionFragment;
import de.meldalio.android.customercenter.view.PhotoHelpAcquirePictureFragment;
import de.meldalio.android.customercenter.view.PhotoHelpAcquireSessionFragment;
import de.meldalio.android.customercenter.view.PhotoHelpLiveSessionFragment;
import de.meldalio.android.customercenter.view.PhotoHelpPolicyFragment;
import standin.dds.DdsServer;
import standin.photohelp.PhotoHelpServer;

/**
 * J17: photo help from the more menu. A wrong web code is refused; with the right one the app joins
 * the session on the MQTT broker (mosquitto), the user reads the terms, picks a picture and shares it;
 * the agent receives it, and the live session shows what the agent draws.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoHelpJobTest {

    private static final long TIMEOUT = 60000;
    private static final String WEBCODE = "482913";

    private DdsServer dds;
    private PhotoHelpServer photoHelp;
    private ActivityController<? extends Activity> main;

    @Before
    public void start() throws Exception {
        AppRunner.newProcess();
        dds = new DdsServer().start(0);
        photoHelp = new PhotoHelpServer(WEBCODE).start(0);
        System.setProperty("app.backendBaseUrl", dds.baseUrl());
        System.setProperty("app.photoHelpUrl", photoHelp.baseUrl());
        PhotoHelpService.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion(StartupUtil.Companion.getVersion());
    }

    @After
    public void stop() throws Exception {
        if (main != null) {
            main.pause().stop().destroy();
        }
        photoHelp.stop();
        dds.stop();
        System.clearProperty("app.backendBaseUrl");
        System.clearProperty("app.photoHelpUrl");
    }

    private Fragment content() {
        return ((FragmentActivity) main.get()).getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);
    }

    @SuppressWarnings("unchecked")
    private <T extends ViewDataBinding> T binding() {
        return (T) DataBindingUtil.getBinding(content().getView());
    }

    private static boolean received(PhotoHelpServer.Session session, String topic, String text) {
        synchronized (session.received) {
            return session.received.stream().anyMatch(m -> m[0].equals(topic) && m[1].contains(text));
        }
    }

    /** From the start to the web code screen, through the more menu's photo help item. */
    private PhotoHelpAcquireSessionFragmentBinding openPhotoHelp() throws Exception {
        main = AppRunner.launch();
        assertTrue("dashboard", AppRunner.runUntil(() -> content() instanceof ConsumptionFragment, TIMEOUT));
        EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.MORE));
        assertTrue("more menu", AppRunner.runUntil(() -> content() instanceof TabbarMoreFragment, TIMEOUT));
        // what the menu's photo help item posts (TabbarMoreViewModel.onClick(PHOTO_HELP))
        EventBus.getDefault().post(new MyServicesOpenPhotoHelpEvent());
        assertTrue("web code screen", AppRunner.runUntil(() -> content() instanceof PhotoHelpAcquireSessionFragment, TIMEOUT));
        return binding();
    }

    /** Picks a picture from the album (the gallery answers the app's pick request) and shares it. */
    private PhotoHelpAcquirePictureFragmentBinding pickAndShare() throws Exception {
        PhotoHelpAcquirePictureFragmentBinding picture = binding();
        AppRunner.runUntil(() -> picture.getViewModel().ButtonsEnabled.get(), TIMEOUT);
        picture.getViewModel().onAlbumClicked(null);
        AppRunner.runUntil(() -> false, 200);
        ShadowActivity.IntentForResult pick = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri image = Uri.parse("content://media/external/images/media/1");
        BufferedImage jpeg = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(jpeg, "jpg", bytes);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(image, new ByteArrayInputStream(bytes.toByteArray()));
        shadowOf(main.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertTrue("picture ready", AppRunner.runUntil(() -> picture.getViewModel().PictureIsReady.get(), TIMEOUT));
        picture.photoHelpAcquirePictureFragmentShareButton.performClick();
        return picture;
    }

    @Test
    public void webCodePolicyPictureAndLiveSession() throws Exception {
        PhotoHelpAcquireSessionFragmentBinding session = openPhotoHelp();
        session.photoHelpAcquireSessionFragmentWebcode.setText("111111");
        session.photoHelpAcquireSessionFragmentStartButton.performClick();
        assertTrue("wrong web code refused", AppRunner.runUntil(() -> session.getViewModel().isWebCodeInvalid.get(), TIMEOUT));
        assertTrue(content() instanceof PhotoHelpAcquireSessionFragment);

        session.photoHelpAcquireSessionFragmentPolicyLink.performClick();
        assertTrue("terms", AppRunner.runUntil(() -> content() instanceof PhotoHelpPolicyFragment, TIMEOUT));
        ((PhotoHelpPolicyFragmentBinding) binding()).photoHelpPolicyFragmentStartButton.performClick();
        assertTrue("back from the terms", AppRunner.runUntil(() -> content() instanceof PhotoHelpAcquireSessionFragment, TIMEOUT));

        PhotoHelpAcquireSessionFragmentBinding again = binding();
        again.photoHelpAcquireSessionFragmentWebcode.setText(WEBCODE);
        again.photoHelpAcquireSessionFragmentStartButton.performClick();
        assertTrue("picture screen", AppRunner.runUntil(() -> content() instanceof PhotoHelpAcquirePictureFragment, TIMEOUT));

        PhotoHelpServer.Session agentSide = photoHelp.session(WEBCODE);
        assertTrue("the app joined the session", AppRunner.runUntil(() -> received(agentSide, "/state", "ready"), TIMEOUT));
        pickAndShare();
        assertTrue("the agent got the photo", AppRunner.runUntil(() -> agentSide.photo != null, TIMEOUT));
        assertTrue("live session", AppRunner.runUntil(() -> content() instanceof PhotoHelpLiveSessionFragment, TIMEOUT));
        assertTrue("the agent's drawing", AppRunner.runUntil(() -> !PhotoHelpModel.getDrawingLines().isEmpty(), TIMEOUT));
        assertTrue(received(agentSide, "", "foto_sent"));
    }

    @Test
    public void brokerDownFailsTheUpload() throws Exception {
        PhotoHelpAcquireSessionFragmentBinding session = openPhotoHelp();
        session.photoHelpAcquireSessionFragmentWebcode.setText(WEBCODE);
        session.photoHelpAcquireSessionFragmentStartButton.performClick();
        assertTrue("picture screen", AppRunner.runUntil(() -> content() instanceof PhotoHelpAcquirePictureFragment, TIMEOUT));
        photoHelp.stopBroker();

        PhotoHelpAcquirePictureFragmentBinding picture = pickAndShare();
        assertTrue("upload failed screen", AppRunner.runUntil(() -> picture.getViewModel().ShowFailedUploadScreen.get(), TIMEOUT));
        assertFalse(picture.getViewModel().IsUploading.get());
        assertTrue(content() instanceof PhotoHelpAcquirePictureFragment);
    }
}
