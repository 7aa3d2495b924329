/*
 * Backs the voucher-recharge information screen: it keeps the fragment given at construction, and
 * close records a tracking event and pops that fragment's back stack so the previous screen
 * returns; startUpdate does nothing.
 */
package de.meldalio.android.customercenter.viewmodel;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.view.VoucherRechargeInformationFragment;

public class VoucherRechargeInformationViewModel extends AbstractViewModel {

	private VoucherRechargeInformationFragment fragment;

	public VoucherRechargeInformationViewModel(VoucherRechargeInformationFragment fragment) {
		this.fragment = fragment;

	}



	@Override
	public void startUpdate() {

	}

	public void onEventMainThread(DummyEvent d) {
	}

	private class DummyEvent {
	}


	public void close(){
		App.getModule().getTrackingManager().trackEvent("kundencenter-app.aufladen.information.schliessen");

		fragment.getFragmentManager().popBackStack();
	}
}
