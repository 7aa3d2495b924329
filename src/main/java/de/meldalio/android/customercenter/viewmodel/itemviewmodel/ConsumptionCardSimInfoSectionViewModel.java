/*
 * Sets the flags for a card that explains why SIM card login is not possible, from the
 * connectivity status read once when the card is built. The click handler tracks a reload event
 * for the card's cause, resets the marketing model when the status was not OK, and always posts a
 * dashboard reload.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import androidx.databinding.ObservableBoolean;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.ReloadDashboardEvent;
import de.meldalio.android.customercenter.model.MarketingModel;
import de.meldalio.android.customercenter.util.SimcardLoginUtil;

public class ConsumptionCardSimInfoSectionViewModel
{
	public ObservableBoolean hasError = new ObservableBoolean();
	public ObservableBoolean wifiActive = new ObservableBoolean();
	public ObservableBoolean wifiDisabled = new ObservableBoolean();
	public ObservableBoolean noNetwork = new ObservableBoolean(  );
	public ObservableBoolean noSim = new ObservableBoolean(  );
	private CardType cause;
	private SimcardLoginUtil.Status connectivityStatus;

	ConsumptionCardSimInfoSectionViewModel( ConsumptionCardItemViewModel cardItemViewModel, CardType cause )
	{
		this.cause = cause;
		// Status is read once and cached; onClick checks this cached value, not a fresh one.
		connectivityStatus = SimcardLoginUtil.getConnectivityStatus( App.getModule().getAppContext() );

		if ( connectivityStatus == SimcardLoginUtil.Status.NO_MOBILE || connectivityStatus == SimcardLoginUtil.Status.NO_NETWORK || connectivityStatus == SimcardLoginUtil.Status.NO_ITS || connectivityStatus == SimcardLoginUtil.Status.NO_SIM )
		{
			boolean hasSim = SimcardLoginUtil.getSimCardPresence( App.getModule().getAppContext() );
			noSim.set( !hasSim );
			wifiActive.set( connectivityStatus == SimcardLoginUtil.Status.NO_MOBILE );
			noNetwork.set( connectivityStatus == SimcardLoginUtil.Status.NO_NETWORK );
			// NO_ITS forces both noSim and noNetwork on, whatever SIM presence reported.
			if (connectivityStatus == SimcardLoginUtil.Status.NO_ITS) {
				noSim.set( true );
				noNetwork.set( true );
			} else {
				// The status is queried again here; wifiDisabled is true unless this second query
				// returns NO_MOBILE.
				wifiDisabled.set( SimcardLoginUtil.getConnectivityStatus( App.getModule().getAppContext() ) != SimcardLoginUtil.Status.NO_MOBILE );
			}
		}
		else
		{
			// Any other status, OK included, shows only the generic error state.
			hasError.set( true );
		}
		if (connectivityStatus != SimcardLoginUtil.Status.OK) {
			MarketingModel.INSTANCE.startUpdateViewModels();
		}
	}

	public void onClick() {
		// Only the three SIM causes are tracked; any other cause posts the reload without a
		// tracking event.
		switch (cause) {
		case SIM_WIFI:
			App.getModule().getTrackingManager().trackEvent(
					"kundencenter-app.login_weiche.wlan_aktiv.neu_laden");
			break;
		case SIM_NO_SIM:
			App.getModule().getTrackingManager().trackEvent(
					"kundencenter-app.login_weiche.keine_dt_sim_karte.neu_laden");
			break;
		case SIM_NOT_AVAILABLE:
			App.getModule().getTrackingManager().trackEvent(
					"kundencenter-app.login_weiche.fehler.neu_laden");
			break;
		}
		if (connectivityStatus != SimcardLoginUtil.Status.OK) {
			MarketingModel.INSTANCE.reset();
		}
		EventBus.getDefault().post( new ReloadDashboardEvent() );
	}
}
