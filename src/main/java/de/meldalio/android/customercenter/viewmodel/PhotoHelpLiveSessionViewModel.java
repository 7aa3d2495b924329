package de.meldalio.android.customercenter.viewmodel;

import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.PhotoHelpConfirmQuitEvent;
import de.meldalio.android.customercenter.event.PhotoHelpDrawingUpdatedEvent;
import de.meldalio.android.customercenter.event.PhotoHelpQuitEvent;
import de.meldalio.android.customercenter.event.PhotoHelpShareOtherImageEvent;
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent;
import de.meldalio.android.customercenter.model.PhotoHelpModel;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

/**
 * View model for the live session. It shows the shared photo and the lines the agent draws on it.
 */
public class PhotoHelpLiveSessionViewModel extends AbstractViewModel {

	public ObservableBoolean OtherImageButtonEnabled = new ObservableBoolean(true);
	public ObservableArrayList<PhotoHelpModel.Line> photohelpLineData = new ObservableArrayList<>();
	public ObservableField<Bitmap> photo = new ObservableField<>();



	// Interface implementation



	@Override
	public void startUpdate() {
		// The photo is read from the model once per start. Later changes there are not picked up
		// until the next start.
		photo.set( PhotoHelpModel.getCurrentImage() );
	}



	// Fragment calls (binding)


	/**
	 * User wants a different image shared with the agent. So he wants to exit the current selected image.
	 * The view goes back to the previous screen.
	 */
	public void onOtherImageButtonClick( View v) {
		// Disabled so a double tap cannot dismiss the image twice. Nothing in this class enables
		// it again.
		OtherImageButtonEnabled.set( false );
		App.getModule().getTrackingManager().trackEvent( "kundencenter-app.foto-hilfe.foto-uebertragen.anderes_bild" );
		// we need to tell the backend that we want a different image!
		PhotoHelpModel.dismissCurrentlySharedImage();
		// now go back to the previous fragment
		EventBus.getDefault().post( new SimulateHeaderBackPressEvent() );
	}



	// Event handling



	/**
	 * Agent drawing changed. Update the view with the current set of lines
	 */
	public void onEventMainThread( PhotoHelpDrawingUpdatedEvent event ) {
		// The list is replaced as a whole, so bound views see a clear followed by one add of all
		// lines.
		photohelpLineData.clear();
		photohelpLineData.addAll( PhotoHelpModel.getDrawingLines() );
	}



	/**
	 * User selected to share a different image
	 */
	public void onEventMainThread( PhotoHelpShareOtherImageEvent event ) {
		PhotoHelpModel.dismissCurrentlySharedImage();
		// Same effect as the button, but without tracking and without disabling the button.
		EventBus.getDefault().post( new SimulateHeaderBackPressEvent() );
	}



	/**
	 * The photohelp session should be quit - propagate this to the backend and to the UI
	 */
	public void onEventMainThread( PhotoHelpQuitEvent event ) {
		// send the backend the request to quit the session
		PhotoHelpModel.quitPhotoHelp();
		// and tell the view to close
		EventBus.getDefault().post( new PhotoHelpConfirmQuitEvent() );
	}




	// User calls



	public void onBackPressed() {
		// Tracked under its own name, but it ends the session exactly like the close button.
		App.getModule().getTrackingManager().trackEvent( "kundencenter-app.foto-hilfe.foto-uebertragen.zurueck" );
		// a header "back" click yields the same result as a "close" click here:
		// the session needs to be terminated
		EventBus.getDefault().post( new BackendCommandErrorEvent( ErrorResponseCode.PHOTOSHARE_CLOSE_SESSION_REQUESTED ) );
	}



	/**
	 * User selected the close button, request closing the session
	 */
	public void onClosePressed() {
		App.getModule().getTrackingManager().trackEvent( "kundencenter-app.foto-hilfe.foto-uebertragen.schliessen" );
		EventBus.getDefault().post( new BackendCommandErrorEvent( ErrorResponseCode.PHOTOSHARE_CLOSE_SESSION_REQUESTED ) );
	}
}
