/*
 * Keeps the anonymous SIM card login status for the whole app in static state and reports results
 * on the default EventBus. doSimcardLogin and renewSimcardLogin both refuse to start while an
 * attempt is running. Each checks preconditions, then either posts a status at once or asks
 * ItsTokenRetriever for a token and passes it to doDdsSimcardLogin. That method enqueues a
 * PostAnonymousLoginCommand whose callback sets OK or DDS_ERROR, clears the in-progress flag and
 * posts a login or renewal event.
 */
package de.meldalio.android.customercenter.model;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.SimInfosCookieStore;
import de.meldalio.android.customercenter.backend.dds.commands.PostAnonymousLoginCommand;
import de.meldalio.android.customercenter.backend.its.ItsTokenRetriever;
import de.meldalio.android.customercenter.event.UpdateSimcardLoginEvent;
import de.meldalio.android.customercenter.event.UpdateSimcardRenewalEvent;
import de.meldalio.android.customercenter.util.ParameterizedRunnable;
import de.meldalio.android.customercenter.util.SimcardLoginUtil;
import de.meldalio.android.customercenter.util.SimcardLoginUtil.Status;

public class SimcardLoginModel {
	private static SimcardLoginUtil.Status currentLoginStatus = Status.NONE;

	/**
	 * While true, both entry points return without posting any event, so a second caller receives
	 * no result of its own.
	 */
	private static boolean simcardLoginInProgress = false;


	public static SimcardLoginUtil.Status getCurrentLoginStatus() {
		return currentLoginStatus;
	}

	public static void doSimcardLogin() {
		if (simcardLoginInProgress)
			return;
		simcardLoginInProgress = true;
		// After this call the status is OK, NONE or one of the four precondition failures; only
		// NONE, meaning every check passed, reaches the token request.
		updateLoginAndNetworkStatusIfNeeded();
		if(currentLoginStatus == Status.NO_MOBILE
				|| currentLoginStatus == Status.NO_SIM
				|| currentLoginStatus == Status.NO_ITS
				|| currentLoginStatus == Status.NO_NETWORK
				|| currentLoginStatus == Status.OK) {
			simcardLoginInProgress = false;
			EventBus.getDefault().post(new UpdateSimcardLoginEvent(currentLoginStatus));
		} else {
			ItsTokenRetriever.retrieve(new ParameterizedRunnable<String>() {
				@Override public void run() {
					// An empty token ends the attempt as ITS_ERROR; any other token starts a DDS
					// login that is not a renewal.
					if (this.param.length() != 0) {
						doDdsSimcardLogin(this.param, false);
					} else {
						currentLoginStatus = Status.ITS_ERROR;
						simcardLoginInProgress = false;
						EventBus.getDefault().post(new UpdateSimcardLoginEvent(currentLoginStatus));
					}
				}
			});
		}
	}

	/**
	 * sets NO_ITS when ITS is disabled; otherwise runs the full check unless already logged in
	 */
	private static void updateLoginAndNetworkStatusIfNeeded() {
		// Disabled ITS wins even over an existing OK status.
		if(!SharedPreferencesModel.getUseITS()){
			currentLoginStatus = Status.NO_ITS;
			return;
		}
		if(currentLoginStatus != Status.OK)
			checkAndResetStatus();
	}

	/**
	 * make full check of ITS, Mobile, SIM and Network before doing simcard login
	 */
	private static void checkAndResetStatus() {
		// Later checks override earlier ones: no SIM plus NO_NETWORK yields NO_NETWORK, and
		// disabled ITS overrides both.
		currentLoginStatus = Status.NONE;
		Status connectivityStatus = SimcardLoginUtil.getConnectivityStatus(App.getModule().getAppContext());
		if (!SimcardLoginUtil.getSimCardPresence(App.getModule().getAppContext()))
			currentLoginStatus = Status.NO_SIM;
		if(connectivityStatus == Status.NO_MOBILE || connectivityStatus == Status.NO_NETWORK)
			currentLoginStatus = connectivityStatus;
		if(!SharedPreferencesModel.getUseITS())
			currentLoginStatus = Status.NO_ITS;
	}


	/**
	 * check all preconditions and do a full login
	 */
	public static void renewSimcardLogin() {
		if (simcardLoginInProgress)
			return;
		simcardLoginInProgress = true;
		// Unlike doSimcardLogin, an OK status is not kept: the status is reset and the full login
		// runs again.
		checkAndResetStatus();
		// Precondition failures are still reported as UpdateSimcardLoginEvent, not as a renewal
		// event.
		if(currentLoginStatus == Status.NO_MOBILE
				|| currentLoginStatus == Status.NO_SIM
				|| currentLoginStatus == Status.NO_NETWORK
				|| currentLoginStatus == Status.NO_ITS) {
			simcardLoginInProgress = false;
			EventBus.getDefault().post(new UpdateSimcardLoginEvent(currentLoginStatus));
		}
		else {
			ItsTokenRetriever.retrieve(new ParameterizedRunnable<String>() {
				@Override public void run() {
					if (this.param.length() != 0) {
						doDdsSimcardLogin(this.param, true);
					} else {
						// The status stays NONE here; only the renewal event reports the failure.
						simcardLoginInProgress = false;
						EventBus.getDefault().post(new UpdateSimcardRenewalEvent(false));
					}
				}
			});
		}

	}

	private static void doDdsSimcardLogin(final String its, final boolean isRenewal) {
		// Clears stored cookies before every DDS login, whether it is a first login or a renewal.
		SimInfosCookieStore.reset();
		new PostAnonymousLoginCommand(its, new ParameterizedRunnable<Boolean>() {
			@Override public void run() {
				if(this.param)
					currentLoginStatus = Status.OK;
				else
					currentLoginStatus = Status.DDS_ERROR;
				simcardLoginInProgress = false;
				// A renewal reports only success as a boolean; a plain login posts the resulting
				// status.
				if(isRenewal)
					EventBus.getDefault().post(new UpdateSimcardRenewalEvent(this.param));
				else
					EventBus.getDefault().post(new UpdateSimcardLoginEvent(currentLoginStatus));
			}
		}).enqueue();
	}

	public static boolean simcardUserLoggedIn() {
		return currentLoginStatus == Status.OK;
	}

	public static void reset(){
		currentLoginStatus = Status.NONE;
		// Clearing the flag lets a new attempt start even while an earlier callback is pending,
		// and that callback will still overwrite the status when it runs.
		simcardLoginInProgress = false;
	}
}
