package de.meldalio.android.customercenter.model;

import android.util.Log;

import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.event.UpdateNotificationsEvent;
import de.meldalio.android.customercenter.persistence.types.account.ReoDocument;
import de.meldalio.android.customercenter.util.SimcardLoginUtil;

public class NotificationsModel {
	final static String LOGTAG = "NotificationModel";

	public enum NotificationType {
		MORE(), RECOMMENDATIONS(), MESSAGES(), INVOICES();

		private boolean enabled = true;
		private int unreadItemCount;

		public boolean isEnabled() {
			return enabled;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
			startUpdateViewModels();
		}

		public int getUnreadItemCount() {
			return unreadItemCount;
		}

		public void setUnreadItemCount(int unreadItemCount) {
			if (this.unreadItemCount != unreadItemCount) {
				Log.d(LOGTAG, this + ": setUnreadItemCount: " + unreadItemCount);
				this.unreadItemCount = unreadItemCount;
				startUpdateViewModels();
			}
		}

		public void init(boolean enabled, int unreadItemCount) {
			this.enabled = enabled;
			this.unreadItemCount = unreadItemCount;
		}
	}

	private static NotificationsDataHandler notificationsDataHandler = new NotificationsDataHandler();

	public static void startUpdateViewModels() {
		notificationsDataHandler.startUpdateViewModels();
	}

	/**
	 * Reset (clear) all data
	 */
	public static void reset() {
		// When resetting the model, the status for the simcard login is the only
		// thing that has to
		// be kept. That's why we save the status here, and set it again after
		// resetting.
		SimcardLoginUtil.Status simcardLoginStatus = notificationsDataHandler.simcardLoginStatus;
		notificationsDataHandler = new NotificationsDataHandler();
		notificationsDataHandler.simcardLoginStatus = simcardLoginStatus;

		NotificationType.MORE.init(true, 0);
		NotificationType.RECOMMENDATIONS.init(false, 0);
		NotificationType.INVOICES.init(true, 0);
		NotificationType.MESSAGES.init(false, 0);
	}

	public static void setSingleUnreadBill(ReoDocument bill, boolean isMobile) {
		notificationsDataHandler.singleUnreadBill = bill;
		notificationsDataHandler.singleUnreadBillIsMobile = isMobile;
	}

	public static void setSimcardLoginStatus(SimcardLoginUtil.Status simcardLoginStatus) {
		if (simcardLoginStatus != null) {
			notificationsDataHandler.simcardLoginStatus = simcardLoginStatus;
		} else {
			notificationsDataHandler.simcardLoginStatus = SimcardLoginUtil.Status.OK;
		}
		startUpdateViewModels();
	}

	private static class NotificationsDataHandler extends DdsModelDataHandler {

		public ReoDocument singleUnreadBill;
		public boolean singleUnreadBillIsMobile;
		public SimcardLoginUtil.Status simcardLoginStatus = SimcardLoginUtil.Status.OK;

		@Override
		protected void sendRequest() {
			// never send a request
		}

		@Override
		protected UpdateEvent getUpdateEvent() {
			UpdateNotificationsEvent notificationsEvent = new UpdateNotificationsEvent();
			notificationsEvent.simcardLoginStatus = simcardLoginStatus;
			notificationsEvent.singleUnreadBillIsMobile = singleUnreadBillIsMobile;
			notificationsEvent.singleUnreadBill = singleUnreadBill;
			return notificationsEvent;
		}

	}
}
