/*
 * Handles the two buttons of the prepaid insufficient-funds notice. Charging posts an event
 * carrying the stored contract so navigation opens the voucher recharge selection. Booking reads a
 * URL from a string resource and posts it to open in the external browser. Each click is tracked
 * before its event is posted.
 */
package de.meldalio.android.customercenter.viewmodel;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.event.LaunchVoucherRechargeSelectionFragmentEvent;
import de.meldalio.android.customercenter.event.OpenExternalBrowserEvent;

public class PrepaidInsufficientFundsViewModel {

	/**
	 * Used only to pass along with the recharge event; it stays whatever the constructor received,
	 * including null.
	 */
	private ContractType contract = null;



	public PrepaidInsufficientFundsViewModel( ContractType contract ) {
		this.contract = contract;
	}



	public void onChargeButtonClicked() {
		App.getModule().getTrackingManager().trackEvent( "kundencenter-app.verbrauch_und_kosten.guthaben_aufladen_nach_hinweis" );
		// tell the navigation to open the "select voucher" screen
		EventBus.getDefault().post( new LaunchVoucherRechargeSelectionFragmentEvent( contract ) );
	}



	public void onBookingButtonClicked() {
		App.getModule().getTrackingManager().trackEvent( "kundencenter-app.verbrauch_und_kosten.dayflat_buchen_nach_hinweis" );
		// open the booking url in the external browser
		String bookingUrl = App.getInstance().getApplicationContext().getString( R.string.consumption_insufficient_funds_dialog_booking_url );
		EventBus.getDefault().post( new OpenExternalBrowserEvent( bookingUrl ) );
	}
}
