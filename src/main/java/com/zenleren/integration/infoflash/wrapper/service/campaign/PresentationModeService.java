package com.zenleren.integration.infoflash.wrapper.service.campaign;

import com.zenleren.integration.infoflash.D360InfoFlashCallback;
import com.zenleren.integration.infoflash.wrapper.service.networking.EventRequestHandler;
import com.zenleren.sdk.D360;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

/**
 * Holds the presentation mode state. While the presentation mode is on, InfoFlash actions are
 * not presented.
 */
public class PresentationModeService {

	/**
	 * The providing service name for to be available in Container list. (dependency injection)
	 */
	public static final String SERVICE_NAME = "com.zenleren.integration.infoflash.PresentationModeService";

	/**
	 * Name of the event to be pushed when the mode is changed. Upon change a new event is sent to make
	 * the Platform aware of current presentation state.
	 */
	public static final String PRESENTATION_MODE_EVENT_NAME = "infoflash_presentation_mode";

	/**
	 * This property is to be attached to the presentation event pushed to the Platform, holding
	 * {@code true} or {@code false} depending on the mode state.
	 */
	public static final String EVENT_PROP_PRESENTATION_MODE = "is_presentation_mode";

	/**
	 * Tag for logging purpose.
	 */
	private static final String TAG = PresentationModeService.class.getSimpleName();

	/**
	 * Current Presentation mode status
	 */
	private boolean mPresentationMode = false;

	/**
	 * Event request handler injected on construct. The mode event is only sent when it is set.
	 */
	private final EventRequestHandler mEventRequestHandler;

	/**
	 * Callback of the integrating application, notified about mode changes.
	 */
	private D360InfoFlashCallback mInfoFlashCallback;

	/**
	 * Constructor to build up Presentation mode service
	 *
	 * @param eventRequestHandler Event handler for D360 Events
	 */
	public PresentationModeService(EventRequestHandler eventRequestHandler) {
		// A null handler turns off the mode event. The handler itself is never used to send it.
		mEventRequestHandler = eventRequestHandler;
	}

	/**
	 * Setter for the mInfoFlashCallback object
	 *
	 * @param infoFlashCallback to be set
	 * @return instance of type PresentationModeService
	 */
	public PresentationModeService setInfoFlashCallback(D360InfoFlashCallback infoFlashCallback) {
		mInfoFlashCallback = infoFlashCallback;
		return this;
	}

	/**
	 * Set/unset presentation mode
	 *
	 * @param mode New mode
	 */
	public void setPresentationMode(boolean mode) {
		// The mode is kept only in memory. Every new instance starts with it off.
		mPresentationMode = mode;
		D360Logger.d(String.format("[%s#setPresentationMode()] Presentation mode changed to: %s", TAG, mPresentationMode));
		if (mEventRequestHandler != null) {
			// The event is sent on every call, even when the mode did not change. Unlike in
			// maintenance mode, it is not flushed.
			sendPresentationModeEvent(mPresentationMode);
		}
		if (mInfoFlashCallback != null) {
			// The callback receives the inverse value: true means messages may be presented.
			mInfoFlashCallback.messagePresentationStatus(!mode);
		}
	}

	public boolean isPresentationMode() {
		return mPresentationMode;
	}

	/**
	 * Sends custom event to note mode changed
	 *
	 * @param isPresentationMode Current Presentation mode status
	 */
	private void sendPresentationModeEvent(boolean isPresentationMode) {
		HashMap<String, Object> properties = new HashMap<>();
		properties.put(EVENT_PROP_PRESENTATION_MODE, isPresentationMode);
		D360.events().logCustomEvent(PRESENTATION_MODE_EVENT_NAME, properties);
	}

}
