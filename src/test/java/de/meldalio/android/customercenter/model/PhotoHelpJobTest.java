/*
 * Drives photo help end to end through the started app. Each test starts a CustomerSession and a
 * PhotoHelpServer that knows a single web code, and points the app at that server through a system
 * property before anything launches. openPhotoHelp switches the feature on in the discovery data
 * and walks to the web code screen. pickAndShare answers the gallery's pick request with a small
 * JPEG and taps share. One test goes through a wrong code, the terms, the right code, the picture
 * and the live session; the other stops the broker before sharing and expects the failed-upload
 * screen.
 */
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.photohelp.PhotoHelpService;
import de.meldalio.android.customercenter.customer.CustomerSession;
import de.meldalio.android.customercenter.databinding.PhotoHelpAcquirePictureFragmentBinding;
import de.meldalio.android.customercenter.databinding.PhotoHelpAcquireSessionFragmentBinding;
import de.meldalio.android.customercenter.view.PhotoHelpAcquirePictureFragment;
import de.meldalio.android.customercenter.view.PhotoHelpAcquireSessionFragment;
import de.meldalio.android.customercenter.view.PhotoHelpLiveSessionFragment;
import de.meldalio.android.customercenter.view.PhotoHelpPolicyFragment;
import standin.photohelp.PhotoHelpServer;

/**
 * Photo help from the more menu. A wrong web code is refused; with the right one the app joins
 * the session on the MQTT broker (mosquitto), the user reads the terms, picks a picture and shares it;
 * the agent receives it, and the live session shows what the agent draws.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoHelpJobTest {

    /**
     * The code the server is built with; any other code, such as the 111111 tried first, must be
     * refused with the warning.
     */
    private static final String WEBCODE = "482913";

    private final CustomerSession app = new CustomerSession();
    private PhotoHelpServer photoHelp;

    @Before
    public void start() throws Exception {
        app.start();
        photoHelp = new PhotoHelpServer(WEBCODE).start(0);
        // Set here, before openPhotoHelp launches the app, so that the app is already pointed at
        // this test's server when it starts.
        System.setProperty("app.photoHelpUrl", photoHelp.baseUrl());
        PhotoHelpService.reset();
        // With CAMERA granted up front, the app's permission checks for the camera find it already
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stop() throws Exception {
        // The finally makes sure the server is stopped and the property is cleared even when
        // stopping the app throws.
        try {
            app.stop();
        } finally {
            photoHelp.stop();
            System.clearProperty("app.photoHelpUrl");
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends ViewDataBinding> T binding() {
        // The cast is unchecked: the type the caller assigns to picks T, so asking for the wrong
        // binding fails at the caller's assignment.
        return (T) DataBindingUtil.getBinding(app.content().getView());
    }

    private static boolean received(PhotoHelpServer.Session session, String topic, String text) {
        // Reads under the list's own lock, since the server adds to it while the test reads. Each
        // entry is a topic and a text: the topic must match exactly, while the text need only be
        // contained.
        synchronized (session.received) {
            return session.received.stream().anyMatch(m -> m[0].equals(topic) && m[1].contains(text));
        }
    }

    /** From the start to the web code screen, through the more menu's photo help item. */
    private PhotoHelpAcquireSessionFragmentBinding openPhotoHelp() throws Exception {
        // the backend's discovery switches photo help on
        app.dds.data().getAsJsonObject("discovery").getAsJsonObject("properties").addProperty("foto_hilfe_visible_on", "true");
        // Launches only after the discovery edit, so the data the app loads already has photo help
        // switched on.
        app.launch();
        app.openFromMore(R.string.more_menu_item_title_photo_help);
        assertTrue("web code screen", app.await(() -> app.content() instanceof PhotoHelpAcquireSessionFragment));
        return binding();
    }

    /** Picks a picture from the album (the gallery answers the app's pick request) and shares it. */
    private PhotoHelpAcquirePictureFragmentBinding pickAndShare() throws Exception {
        PhotoHelpAcquirePictureFragmentBinding picture = binding();
        // The buttons must be enabled before the album click. The result of this wait is not
        // checked; the pick assertion below fails instead.
        app.await(() -> picture.getViewModel().ButtonsEnabled.get());
        picture.getViewModel().onAlbumClicked(null);
        // The condition never holds, so this just runs the app for 200 ms, long enough for the
        // album click to start the pick request.
        AppRunner.runUntil(() -> false, 200);
        ShadowActivity.IntentForResult pick = shadowOf(app.activity()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri image = Uri.parse("content://media/external/images/media/1");
        // A 64 by 48 image written as JPEG and registered as the content behind the URI, so that
        // the app reads real image bytes when it opens it.
        BufferedImage jpeg = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(jpeg, "jpg", bytes);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(image, new ByteArrayInputStream(bytes.toByteArray()));
        // Answers the app's pick request the way a gallery does: RESULT_OK with the picked URI as
        // data.
        shadowOf(app.activity()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertTrue("picture ready", app.await(() -> picture.getViewModel().PictureIsReady.get()));
        picture.photoHelpAcquirePictureFragmentShareButton.performClick();
        return picture;
    }

    @Test
    public void webCodePolicyPictureAndLiveSession() throws Exception {
        PhotoHelpAcquireSessionFragmentBinding session = openPhotoHelp();
        // A wrong code must show the warning and leave the user on the web code screen.
        session.photoHelpAcquireSessionFragmentWebcode.setText("111111");
        app.click(app.string(R.string.photo_help_acquire_session_start_button));
        app.assertShows(app.string(R.string.photo_help_acquire_session_webcode_warning));
        assertTrue(app.content() instanceof PhotoHelpAcquireSessionFragment);

        app.click(app.string(R.string.photo_help_acquire_session_fragment_policy_link));
        assertTrue("terms", app.await(() -> app.content() instanceof PhotoHelpPolicyFragment));
        app.click(app.string(R.string.dialog_button_close));
        assertTrue("back from the terms", app.await(() -> app.content() instanceof PhotoHelpAcquireSessionFragment));

        // The binding is looked up again because the content was swapped out for the terms and
        // then brought back.
        PhotoHelpAcquireSessionFragmentBinding again = binding();
        again.photoHelpAcquireSessionFragmentWebcode.setText(WEBCODE);
        app.click(app.string(R.string.photo_help_acquire_session_start_button));
        assertTrue("picture screen", app.await(() -> app.content() instanceof PhotoHelpAcquirePictureFragment));

        PhotoHelpServer.Session agentSide = photoHelp.session(WEBCODE);
        // A message on /state containing "ready" is the sign that the app has joined the session
        // on the broker.
        assertTrue("the app joined the session", app.await(() -> received(agentSide, "/state", "ready")));
        // this device has no back camera; the preview's surface comes (no renderer runs here, so its
        // callback is given) and the screen stays usable
        PhotoHelpAcquirePictureFragmentBinding picture = binding();
        // Passes the texture callback a null surface and a 720 by 1280 size directly, because
        // nothing here would call it.
        picture.photoHelpAcquirePictureFragmentCameraview.getSurfaceTextureListener().onSurfaceTextureAvailable(null, 720, 1280);
        pickAndShare();
        assertTrue("the agent got the photo", app.await(() -> agentSide.photo != null));
        assertTrue("live session", app.await(() -> app.content() instanceof PhotoHelpLiveSessionFragment));
        assertTrue("the agent's drawing", app.await(() -> !PhotoHelpModel.getDrawingLines().isEmpty()));
        assertTrue(received(agentSide, "", "foto_sent"));
    }

    @Test
    public void brokerDownFailsTheUpload() throws Exception {
        PhotoHelpAcquireSessionFragmentBinding session = openPhotoHelp();
        session.photoHelpAcquireSessionFragmentWebcode.setText(WEBCODE);
        app.click(app.string(R.string.photo_help_acquire_session_start_button));
        assertTrue("picture screen", app.await(() -> app.content() instanceof PhotoHelpAcquirePictureFragment));
        // The broker is stopped only after the picture screen shows, so joining has already worked
        // and only the share can fail.
        photoHelp.stopBroker();

        PhotoHelpAcquirePictureFragmentBinding picture = pickAndShare();
        // The upload must end in the failed screen, with the uploading flag off and the picture
        // screen still in place.
        assertTrue("upload failed screen", app.await(() -> picture.getViewModel().ShowFailedUploadScreen.get()));
        assertFalse(picture.getViewModel().IsUploading.get());
        assertTrue(app.content() instanceof PhotoHelpAcquirePictureFragment);
    }
}
