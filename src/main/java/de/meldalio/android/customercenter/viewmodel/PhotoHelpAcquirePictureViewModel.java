package de.meldalio.android.customercenter.viewmodel;

import android.Manifest;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.PhotoHelpAgentReceivedPhotoEvent;
import de.meldalio.android.customercenter.event.PhotoHelpConfirmQuitEvent;
import de.meldalio.android.customercenter.event.PhotoHelpQuitEvent;
import de.meldalio.android.customercenter.event.PhotoHelpTransitionToLiveSessionEvent;
import de.meldalio.android.customercenter.event.PhotoHelpUploadFailedEvent;
import de.meldalio.android.customercenter.event.PhotoshareGotoSettingsEvent;
import de.meldalio.android.customercenter.event.PhotosharePermissionUpdateEvent;
import de.meldalio.android.customercenter.event.PhotosharePickFromAlbumEvent;
import de.meldalio.android.customercenter.event.PhotoshareTakePictureEvent;
import de.meldalio.android.customercenter.event.RequestPhotosharePermissionEvent;
import de.meldalio.android.customercenter.model.PhotoHelpModel;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.magentaservice.util.PermissionUtil;

/**
 * View model for the picture step of photo help. Permission, picking, upload and failure states
 * are bindable flags, driven by view clicks and by EventBus events from the model.
 */
public class PhotoHelpAcquirePictureViewModel extends AbstractViewModel {

	public ObservableField<String> webcode = new ObservableField<>();
	public ObservableBoolean ButtonsEnabled = new ObservableBoolean(false);			// all buttons enabled or not (for all elements on the screen)
	public ObservableBoolean ShareButtonsEnabled = new ObservableBoolean(false);	// enables the two buttons in the "share" area of the fragment
	public ObservableBoolean PictureIsReady = new ObservableBoolean(false);			// true when a picture was taken or selected from the album
	public ObservableBoolean IsUploading = new ObservableBoolean(false);			// if the picture is currently being uploaded
	public ObservableBoolean ShowEndOfStoryDisclaimer = new ObservableBoolean(false);// hide the "end of story" disclaimer by default
	public ObservableBoolean PermissionGiven = new ObservableBoolean(false);			// true, when the user granted permission for the camera
	public ObservableBoolean ShowNoPermissionScreen = new ObservableBoolean(false);	// show the missing permission screen
	public ObservableBoolean ShowFailedUploadScreen = new ObservableBoolean(false);	// shows the upload failed screen



	/**
	 * Without camera permission this only asks the view to request it. The buttons stay disabled
	 * until a PhotosharePermissionUpdateEvent arrives.
	 */
	@Override
	public void startUpdate() {
		// on startup, we need to check if permissions were granted
		if(shouldRequestPermissions()) {
			// not done yet, let the view request the permission!
			EventBus.getDefault().post(new RequestPhotosharePermissionEvent());
		} else {
			// permission was already given, go ahead!
			App.getModule().getTrackingManager().trackView( "kundencenter-app.foto-hilfe.kamera" );
			PermissionGiven.set(true);
			ButtonsEnabled.set(true);
		}
	}



	private boolean shouldRequestPermissions() {
		// Permission is read fresh on every call, so a grant made meanwhile in the system settings
		// is seen at the next check.
		return !PermissionUtil.isPermissionGranted( App.getModule().getAppContext(), Manifest.permission.CAMERA );
	}



	/**
	 * Permissions need to be updated, refresh the ui with the result of the process
	 */
	public void onEventMainThread( PhotosharePermissionUpdateEvent event ) {
		// The event is removed as sticky so it is handled once and not delivered again to a later
		// subscriber.
		EventBus.getDefault().removeStickyEvent( event );
		// Buttons are enabled whether or not permission was granted, because the no-permission
		// screen still offers the album and settings actions.
		ButtonsEnabled.set(true);
		boolean permissionsGranted = PermissionUtil.isPermissionGranted(App.getModule().getAppContext(), Manifest.permission.CAMERA);
		PermissionGiven.set( permissionsGranted );
		ShowNoPermissionScreen.set( !permissionsGranted );

		if ( !permissionsGranted ) {
			App.getModule().getTrackingManager().trackView("kundencenter-app.foto-hilfe.kamera-zugriff-fehlgeschlagen");
			// On denial the agent side is told too, so the session does not wait for a camera
			// picture.
			PhotoHelpModel.notifyAgentAccessCameraDenied();
		}
		else {
			App.getModule().getTrackingManager().trackView("kundencenter-app.foto-hilfe.kamera");
		}
	}



	public void onEventMainThread( PhotoHelpQuitEvent event ) {
		// send the backend the request to quit the session
		PhotoHelpModel.quitPhotoHelp();
		// and tell the view to close
		EventBus.getDefault().post( new PhotoHelpConfirmQuitEvent() );
	}



	public void onEventMainThread( PhotoHelpAgentReceivedPhotoEvent event ) {
		// So the agent received the uploaded image. It should now transition into live session!
		// drop the disabled state of the buttons
		IsUploading.set( false );
		// The uploading flag is cleared before the transition event, so the screen left behind is
		// not stuck in uploading state.
		EventBus.getDefault().post( new PhotoHelpTransitionToLiveSessionEvent() );
	}



	public void onEventMainThread( PhotoHelpUploadFailedEvent event ) {
		// drop the disabled state of the buttons
		IsUploading.set( false );
		// and show the fail screen
		ShowFailedUploadScreen.set( true );
		App.getModule().getTrackingManager().trackView( "kundencenter-app.foto-hilfe.uebertragung-fehlgeschlagen" );
	}



	public void onAlbumClicked( View v ) {
		// Buttons are disabled so a second tap cannot post another pick event. ResetState, the
		// permission update and startUpdate set them back to enabled.
		ButtonsEnabled.set(false);
		// track the click
		if ( ShowNoPermissionScreen.get() ) {
			App.getModule().getTrackingManager().trackEvent( "kundencenter-app.foto-hilfe.kamera-zugriff-fehlgeschlagen.album" );
		}
		else {
			App.getModule().getTrackingManager().trackEvent( "kundencenter-app.foto-hilfe.kamera.album" );
		}

		EventBus.getDefault().post( new PhotosharePickFromAlbumEvent() );
	}



	public void onTakePictureClicked( View v ) {
		ButtonsEnabled.set( false );
		App.getModule().getTrackingManager().trackEvent( "kundencenter-app.foto-hilfe.kamera.foto-aufnehmen" );
		EventBus.getDefault().post( new PhotoshareTakePictureEvent() );
	}



	public void onShareButtonClick( View v ) {
		// The screen stays in uploading state until PhotoHelpAgentReceivedPhotoEvent or
		// PhotoHelpUploadFailedEvent clears IsUploading.
		ShareButtonsEnabled.set( false );
		IsUploading.set( true );
		App.getModule().getTrackingManager().trackEvent( "kundencenter-app.foto-hilfe.kamera.foto-teilen.jetzt" );
		// send the capture image to the cloud
		PhotoHelpModel.sendCapturedImageToAgent();
	}



	public void onRedoButtonClick( View v ) {
		App.getModule().getTrackingManager().trackEvent( "kundencenter-app.foto-hilfe.kamera.foto-teilen.wiederholen" );
		// reset the view back to "imagepicking" state
		ResetState();
	}



	/**
	 * open the android app settings (only when photoshare has no camera access)
	 */
	public void onSettingsClicked( View v ) {
		App.getModule().getTrackingManager().trackEvent( "kundencenter-app.foto-hilfe.kamera-zugriff-fehlgeschlagen.einstellungen" );
		EventBus.getDefault().post( new PhotoshareGotoSettingsEvent() );
	}



	/**
	 * User selects "retry" button on "upload failed" screen
	 */
	public void onRetryUploadClicked( View v ) {
		App.getModule().getTrackingManager().trackEvent( "kundencenter-app.foto-hilfe.uebertragung-fehlgeschlagen.erneut-versuchen" );
		// on upload failed scree, try to reupload the captured image
		ShowFailedUploadScreen.set( false );
		ShareButtonsEnabled.set( false );
		IsUploading.set( true );
		// send the capture image to the cloud
		PhotoHelpModel.sendCapturedImageToAgent();
		// the view will now stay in "uploading" state until we hear back from the agent (or the upload result)
	}



	/**
	 * User selects 'Restart" button on "upload failed" screen
	 */
	public void onRestartClicked( View v ) {
		App.getModule().getTrackingManager().trackEvent( "kundencenter-app.foto-hilfe.uebertragung-fehlgeschlagen.neu-starten" );
		// on upload failed screen, "restart" goes back to "pick image" state
		ResetState();
	}



	/**
	 * Called by the view, when a picture was selected or taken.
	 * Enables the buttons to share or re-take the picture
	 */
	public void setPictureIsReady() {
		// A picture can come from the album without camera permission, so the no-permission screen
		// has to be hidden here.
		PictureIsReady.set( true );
		ShareButtonsEnabled.set( true );
		// hide the no camera screen if it is visible
		ShowNoPermissionScreen.set( false );
		App.getModule().getTrackingManager().trackView( "kundencenter-app.foto-hilfe.kamera.foto-teilen" );
	}



	/**
	 * Android back button or corresponding onscreen back arrow pressed. Try to go back to picture sharing
	 */
	public void onBackPressed() {
		// is the user currently trying to upload the image?
		if (!IsUploading.get()) {
			// not uploading - a "back press" means that we should close the session
			onClosePressed();
			return;
		}
		// stop uploading of the picture, and show the normal screen
		IsUploading.set( false );
		// IsUploading is already false at this point, so a further back press closes the session
		// instead of cancelling again.
		PhotoHelpModel.cancelUpload();
		ResetState();
	}



	/**
	 * User selected the "X" button in top right corner
	 */
	public void onClosePressed() {
		// The checks run in this order, and the first flag that is true picks the tracking name.
		if ( ShowNoPermissionScreen.get() ) {
			App.getModule().getTrackingManager().trackEvent( "kundencenter-app.foto-hilfe.kamera-zugriff-fehlgeschlagen.schliessen" );
		}
		else if ( PictureIsReady.get() && !ShowFailedUploadScreen.get() ) {
			App.getModule().getTrackingManager().trackEvent( "kundencenter-app.foto-hilfe.kamera.foto-teilen.abbrechen" );
		}
		else if ( ShowFailedUploadScreen.get() ) {
			App.getModule().getTrackingManager().trackEvent( "kundencenter-app.foto-hilfe.uebertragung-fehlgeschlagen.schliessen" );
		}
		else {
			App.getModule().getTrackingManager().trackEvent( "kundencenter-app.foto-hilfe.kamera.abbrechen" );
		}

		// close the session
		EventBus.getDefault().post( new BackendCommandErrorEvent( ErrorResponseCode.PHOTOSHARE_CLOSE_SESSION_REQUESTED) );
	}



	/**
	 * Special call coming from the fragment, when a user selects "Cancel" on in the native UI for the "Take photo from album" screen.
	 * Can be consumed as "reset" state
	 */
	public void onAlbumCanceled() {
		ResetState();
	}



	/**
	 * Returns to the picking state. The no-permission screen follows PermissionGiven.
	 * ShareButtonsEnabled and IsUploading are not touched here.
	 */
	private void ResetState() {
		ShowFailedUploadScreen.set( false );
		PictureIsReady.set( false );
		ButtonsEnabled.set( true );
		// if permission was not granted then show the "no permission" screen
		ShowNoPermissionScreen.set( !PermissionGiven.get() );
		if ( ShowNoPermissionScreen.get() ) {
			App.getModule().getTrackingManager().trackView( "kundencenter-app.foto-hilfe.kamera-zugriff-fehlgeschlagen" );
		}
		else {
			App.getModule().getTrackingManager().trackView( "kundencenter-app.foto-hilfe.kamera" );
		}
	}
}
