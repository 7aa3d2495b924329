/*
 * Backs the photo help terms screen: startUpdate loads nothing, and closing tracks the click, then
 * posts a simulated header back press to return.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.view.View;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent;

public class PhotoHelpPolicyViewModel  extends AbstractViewModel {

	@Override
	public void startUpdate() {
	}



	/**
	 * Accepts any posted event type and does nothing with it.
	 */
	public void onEventMainThread( Object event ) {

	}



	// Button click back to original view



	public void onCloseButtonClick( View v ) {
		App.getModule().getTrackingManager().trackEvent( "kundencenter-app.foto-hilfe.nutzungsbedingungen.schliessen" );
		EventBus.getDefault().post( new SimulateHeaderBackPressEvent() );
	}
}
