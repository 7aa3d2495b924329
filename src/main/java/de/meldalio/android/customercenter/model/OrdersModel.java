package de.meldalio.android.customercenter.model;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.backend.dds.commands.GetFixedLineAndMobileOrdersCommand;
import de.meldalio.android.customercenter.backend.dds.parsertypes.OrdersType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.event.UpdateOrdersEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrdersModel {

	private static OrdersDataHandler ordersDataHandler = new OrdersDataHandler();

	public static boolean setDontIgnoreErrosOnNextReload = false;
	public static List<String> trackingList = new ArrayList<>();
	public static boolean viewTrackingSent = false;
	public static boolean eventNotAvailableSent = false;
	public static List<OrdersType> originalOrderList = new ArrayList<>();

	/**
	 * Start updating viewmodels. Checks if data sent is new data and if so:
	 * reloads data
	 */
	public static synchronized void startUpdateViewModels() {
		ordersDataHandler.startUpdateViewModels();
	}

	public static void onDDSAnswerReceived() {
		ordersDataHandler.onServerAnswerReceived();
	}

	/**
	 * Reset (clear) all data
	 */
	public static void reset() {
		ordersDataHandler = new OrdersDataHandler();
	}

	public static void setErrorMessage(BackendCommandErrorEvent errorEvent) {
		ordersDataHandler.onServerError(errorEvent);
	}

	public static OrdersType getOrderById(Long id) {
		return App.getModule().getRepository().getOrderById(id);
	}

	public static synchronized void markOrdersAsRead() {
		List<OrdersType> ordersTypes = new ArrayList<OrdersType>();

		try {
			ordersTypes = App.getModule().getRepository().getOrders();
		} catch (Throwable t) {
			LogUtils.logError(t);
			return;
		}

		Set<String> readOrders = new HashSet<String>();

		for (OrdersType ordersType : ordersTypes) {
			readOrders.add(getReadKeyFromOrder(ordersType));
		}

		ApplicationPreferencesManager.getInstance().setPrefReadOrders(readOrders);
	}

	public static synchronized Set<String> getReadOrders() {
		return ApplicationPreferencesManager.getInstance().getPrefReadOrders();
	}

	public static String getReadKeyFromOrder(OrdersType ordersType) {
		return String.valueOf(ordersType.orderId + ordersType.name + ordersType.stateDate);
	}

	public static void reload() {
		ordersDataHandler.reload();
	}

	private static class OrdersDataHandler extends DdsModelDataHandler {
		private static final long MIN_RELOAD_INTERVAL_SECONDS = 30 * 60;

		public OrdersDataHandler() {
			setMinReloadInterval(MIN_RELOAD_INTERVAL_SECONDS);
		}

		@Override
		protected UpdateEvent getUpdateEvent() {
			List<OrdersType> ordersList = new ArrayList<OrdersType>();

			try {
				ordersList = App.getModule().getRepository().getOrders();

			} catch (Throwable t) {
				LogUtils.logError(t);
			}
			return new UpdateOrdersEvent(ordersList);
		}

		@Override
		protected void sendRequest() {
			GetFixedLineAndMobileOrdersCommand ordersCommand = new GetFixedLineAndMobileOrdersCommand();
			ordersCommand.setResultType("resolved");
			ordersCommand.schedule();
		}
	}

	public static boolean containsOnlyMobile() {
		if (originalOrderList == null)
			return false;
		for (OrdersType orderType : originalOrderList) {
			if (orderType.type.equals("fixed"))
				return false;
		}
		return true;
	}

	public static boolean containsOnlyFixline() {
		if (originalOrderList == null)
			return false;
		for (OrdersType orderType : originalOrderList) {
			if (orderType.type.equals("mobile"))
				return false;
		}
		return true;
	}

	public static void sendTracking(String track, boolean isView, boolean onlyOnce) {
		boolean dontTrackViewOnce = onlyOnce && isView && viewTrackingSent;
		boolean dontTrackEventNotAvailableOnce = onlyOnce && !isView && eventNotAvailableSent;
		boolean alreadyTracked = onlyOnce && !isView && trackingList.contains(track);
		if (dontTrackViewOnce || dontTrackEventNotAvailableOnce || alreadyTracked) {
			return;
		}
		if (isView) {
			App.getModule().getTrackingManager().trackView(track);
			viewTrackingSent = true;
		} else {
			if (track.endsWith("nicht_verfuegbar")) {
				eventNotAvailableSent = true;
			}
			App.getModule().getTrackingManager().trackEvent(track);
			trackingList.add(track);
		}
	}
}
