package de.meldalio.android.customercenter.viewmodel;

import android.text.Editable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.DiscoveryResult;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.event.CheckWebcodeResultEvent;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.event.PhotoHelpTransitionToAcquirePictureEvent;
import de.meldalio.android.customercenter.event.PhotoHelpTransitionToPolicyEvent;
import de.meldalio.android.customercenter.model.DiscoveryModel;
import de.meldalio.android.customercenter.model.DiscoveryPropertyModel;
import de.meldalio.android.customercenter.model.PhotoHelpModel;
import de.meldalio.android.customercenter.persistence.types.AMessage;
import de.meldalio.android.customercenter.ui.listener.AMessageActionListener;
import de.meldalio.android.customercenter.util.NetworkUtils;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.errorhandling.DiscoveryProperty;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

/**
 * View model for entering a webcode. It checks internet access and discovery before photo help may
 * start.
 */
public class PhotoHelpAcquireSessionViewModel extends AbstractViewModel {

	public ObservableBoolean isWebCodeInvalid = new ObservableBoolean();
	public ObservableField<String> webcode = new ObservableField<>();
	public ObservableBoolean StartButtonEnabled = new ObservableBoolean( false );	// by default the button starts inactive

	private boolean preventMultiCalls;
	private String newWebCode;



	// Interface implementation



	@Override
	public void startUpdate() {
		// Without internet, discovery is not requested and the spinner is never shown. The error
		// event handles the screen instead.
		if ( !NetworkUtils.isInternetAvailable() ) {
			EventBus.getDefault()
					.post( new BackendCommandErrorEvent( ErrorResponseCode.PHOTOSHARE_NO_INTERNET ) );
		}
		else {
			scheduleDiscoveryCommand();
		}
	}



	// Fragment calls (binding)



	/**
	 * Asks the activity to show the policy fragment
	 */
	public void onPolicyLinkClicked( View v ) {
		EventBus.getDefault().post( new PhotoHelpTransitionToPolicyEvent() );
	}



	/**
	 * Triggered when the user clicked the start button
	 */
	public void onStartButtonClick( View v ) {
		// Disabled before the backend check so it cannot be sent twice. Only a later change to the
		// text enables it again.
		StartButtonEnabled.set( false );
		App.getModule().getTrackingManager().trackEvent( "kundencenter-app.foto-hilfe.jetzt-starten" );
		// Call backend and check if the webcode is valid!
		PhotoHelpModel.checkWebcode( newWebCode );
	}



	/**
	 * Called when webcode changes
	 */
	public void afterTextChangedWebcode( Editable s ) {
		// The start button sends this value, not the content of the webcode field.
		newWebCode = s.toString();
		updateStartButtonEnabled();
	}



	// Backend calls



	/**
	 * Result received from backend. Depending on the event.success value, switch to the acquire picture fragment
	 *
	 * @param event event which is sent from the model
	 */
	public void onEventMainThread( CheckWebcodeResultEvent event ) {
		if ( event.success ) {
			onWebcodeCheckValid();
		}
		else {
			onWebcodeCheckInvalid();
		}
	}



	public void onWebcodeCheckValid() {
		EventBus.getDefault().post( new PhotoHelpTransitionToAcquirePictureEvent() );
	}



	public void onWebcodeCheckInvalid() {
		App.getModule().getTrackingManager().trackEvent( "kundencenter-app.foto-hilfe.ungueltiger_webcode" );
		isWebCodeInvalid.set( true );
	}



	// Tool functions



	/**
	 * Only enable the start button when a webcode was entered
	 */
	private void updateStartButtonEnabled() {
		// Any edit hides the invalid-webcode error, even when the new text gives the same code
		// again.
		StartButtonEnabled.set( StringUtils.notBlank( newWebCode ) );

		// hide "invalid webcode" error message after the next entry changes
		isWebCodeInvalid.set( false );
	}



	/**
	 * The web code value may contain arbitrary text.
	 * In order to prevent that arbitrary values are set as input for the web code text field the value needs to be validated.
	 * A value is valid in case:
	 * - the value is not null
	 * - the string representation has a length greater than zero
	 * - the string representation does not equal "default"
	 */
	public void setWebcode( String webcode ) {
		// "default" is rejected in any letter case, for example "DEFAULT". A rejected value leaves
		// the previous webcode unchanged.
		if ( webcode != null && webcode.length() > 0 && !webcode.equalsIgnoreCase( "default" ) ) {
			this.webcode.set( webcode );
		}
	}



	private void scheduleDiscoveryCommand() {
		showContentSpinner.set( true );
		DiscoveryModel.update();
	}



	// react if Discovery has loaded
	public void onEventMainThread( Bus.Backend.Loaded.Discovery event ) {
		// Answers not received from the server are ignored, so the spinner stays until a server
		// answer arrives.
		if ( !event.answerReceivedFromServer ) {
			return;
		}

		DiscoveryResult discoveryResult = event.discoveryResult;

		showContentSpinner.set( false );

		if ( DiscoveryPropertyModel.getBooleanProperty( DiscoveryProperty.FOTO_HILFE_OFF ) ) {
			showNotAvailableDueToMaintainance();
		}
	}



	/**
	 * Show a "Photo Help is currently not available"
	 * Currently triggered by
	 * - Discovery (photohelp disabled due to maintainance tasks)
	 */
	private void showNotAvailableDueToMaintainance() {
		// preventMultiCalls is never reset in this class, so the message is shown at most once per
		// view model instance.
		if ( preventMultiCalls ) {
			return;
		}

		preventMultiCalls = true;

		App.getModule().getTrackingManager().trackView( "kundencenter-app.foto-hilfe.nicht-verfuegbar" );

		AMessage mheFotoHilfeMessage = new AMessage();
		mheFotoHilfeMessage.setIconResourceId( R.drawable.ic_warning_icon );
		mheFotoHilfeMessage.setTitleResourceId( R.string.fotohelp_not_available_header );
		mheFotoHilfeMessage.setMessageResourceId( R.string.fotohelp_not_available_text );
		mheFotoHilfeMessage.setNeutralButtonTextResourceId( R.string.dialog_button_back );
		mheFotoHilfeMessage.setAMessageActionListener( new AMessageActionListener() {

			@Override
			public void onNeutralButton() {
				App.getModule().getTrackingManager().trackEvent( "kundencenter-app.foto-hilfe.nicht-verfuegbar.zurueck-taste" );
				// Going back leads to the MORE tab, not to the previous screen.
				EventBus.getDefault().post( new OpenTabEvent( MainActivityViewModel.TabbarState.MORE ) );
			}
		} );
		aMessageViewModel.getCurrentMessage().set( mheFotoHilfeMessage );
		showMessage.set( true );
	}
}
