/*
 * Forwards app-level URL calls into the SDK core. A URL delegate is handed to the container's
 * UrlController, and an opened deep link is recorded as an internal system event through
 * EventsController. Both methods act only after SdkCore has finished initialising; before that
 * they log an error and do nothing.
 */
package com.zenleren.sdk;

import com.zenleren.sdk.core.EventName;
import com.zenleren.sdk.core.SdkCore;
import com.zenleren.sdk.services.events.EventsController;
import com.zenleren.sdk.services.openurl.UrlController;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;
import java.util.Map;

public class D360UrlService
{
    private final String LOG_PREFIX = D360UrlService.class.getSimpleName();

    public void setUrlDelegate(D360UrlDelegate urlDelegate)
    {
        if (SdkCore.getInstance().isInitialized()) {
            ((UrlController) SdkCore.getInstance().getService("UrlController")).setUrlDelegate(urlDelegate);
        } else {
            D360Logger.e("[D360UrlService#setUrlDelegate()] Couldn't setUrlDelegate before SDK initialisation.");
        }
    }

    public void reportDeepLinkOpened(String url)
    {
        if (SdkCore.getInstance().isInitialized()) {
            // The URL travels under the single key "url"; a null url is still put into the map,
            // since HashMap accepts null values.
            Map<String, Object> internalEventData = new HashMap<>();
            internalEventData.put("url", url);

            EventsController eventsController = (EventsController) SdkCore.getInstance().getService("EventsController");
            // The event is built with buildInternalEvent and sent through logSystemEvent, the same
            // path SdkInitActivityWatcher uses for app open and close events.
            Event internalEvent = eventsController.buildInternalEvent(EventName.DEEP_LINK_OPENED, internalEventData);
            eventsController.logSystemEvent(internalEvent);
        } else {
            D360Logger.e("["+LOG_PREFIX+"#reportDeepLinkOpened()] Can't call reportDeepLinkOpened() before SDK initialization");
        }
    }
}
