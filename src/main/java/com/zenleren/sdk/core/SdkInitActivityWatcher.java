/*
 * Turns app open and close callbacks into system events through EventsController. Opening logs
 * APP_OPEN with a cold_start flag; closing logs APP_CLOSE and then asks for every pending event to
 * be flushed. SdkCore adds it as the third of three callbacks on AppActivityWatcher.
 */
package com.zenleren.sdk.core;

import com.zenleren.sdk.services.appactivity.AppStateCallback;
import com.zenleren.sdk.services.events.EventsController;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;
import java.util.Map;

public class SdkInitActivityWatcher implements AppStateCallback
{
    private static final String LOG_PREFIX = SdkInitActivityWatcher.class.getSimpleName();
    private final EventsController mEventsController;


    public SdkInitActivityWatcher(EventsController eventsController)
    {

        mEventsController = eventsController;
    }

    @Override
    public void onAppOpened(boolean coldStart)
    {
        Map<String, Object> eventData = new HashMap<>();
        eventData.put("cold_start", coldStart);
        Event openEvent = mEventsController.buildInternalEvent(EventName.APP_OPEN, eventData);
        mEventsController.logSystemEvent(openEvent);
        D360Logger.d("["+LOG_PREFIX+"#onAppOpened()] the app is open!");
    }

    @Override
    public void onAppClosed()
    {
        // The close event carries no data, so null is passed instead of a map.
        Event closeEvent = mEventsController.buildInternalEvent(EventName.APP_CLOSE, null);
        mEventsController.logSystemEvent(closeEvent);
        D360Logger.d("["+LOG_PREFIX+"#onAppClosed()] the app is close!");

        // The flush is requested after logSystemEvent, so the close event has already been logged
        // when flushAllEvents runs.
        mEventsController.flushAllEvents();
    }

    /**
     * Activity changes are ignored by this callback.
     */
    @Override
    public void onActivityChange(String s)
    {

    }
}
