package de.meldalio.android.customercenter.model;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.util.DateUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class OffersModel {

	public static synchronized void countKnownOffers(Set<Integer> hashCodes) {
		try {
			ApplicationPreferencesManager manager = ApplicationPreferencesManager.getInstance();
			Map<Integer, Long> tempNew = new HashMap<Integer, Long>();
			for (Integer hashCode : hashCodes) {
				tempNew.put(hashCode, 0L);
			}
			Map<Integer, Long> known = manager.getPrefKnownOffers();
			for (Integer hashCode : known.keySet()) {
				long timestamp = known.get(hashCode);
				if (DateUtils.getTime() - timestamp < DateUtils.getYearsDuration(2)) {
					tempNew.put(hashCode, timestamp);
				}
			}
			manager.setPrefKnownOffers(tempNew);

			int counter = 0;
			for (Integer hashCode : hashCodes) {
				if (tempNew.get(hashCode) == 0) {
					counter++;
				}
			}
			if (counter > 0) {
				NotificationsModel.NotificationType.MORE.setUnreadItemCount(counter);
			}
		} catch (Throwable t) {
			LogUtils.logError(t);
		}
	}

	public static synchronized void markKnownOffers(Set<Integer> hashCodes) {
		try {
			Map<Integer, Long> prefKnown = ApplicationPreferencesManager.getInstance().getPrefKnownOffers();
			for (Integer hashCode : hashCodes) {
				prefKnown.put(hashCode, DateUtils.getTime());
			}
			ApplicationPreferencesManager.getInstance().setPrefKnownOffers(prefKnown);
			NotificationsModel.NotificationType.MORE.setUnreadItemCount(0);
		} catch (Throwable t) {
			LogUtils.logError(t);
		}
	}
}
