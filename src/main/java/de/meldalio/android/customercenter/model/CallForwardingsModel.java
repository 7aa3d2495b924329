/*
 * Static facade that keeps one call-forwarding data handler per phone number and routes load,
 * change, answer and error calls to it. Handlers come from the shared map and are created on first
 * use. Each handler supplies its base class DdsModelDataHandler with sendRequest, which schedules
 * GetCallForwardingsCommand, and getUpdateEvent, which reads the stored forwardings from the
 * repository. Delete and set schedule their own commands when a contract phone number exists and
 * otherwise report an answer straight away. reset and reloadCallForwarding replace the whole map.
 */
package de.meldalio.android.customercenter.model;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.commands.DeleteCallForwardingsCommand;
import de.meldalio.android.customercenter.backend.dds.commands.GetCallForwardingsCommand;
import de.meldalio.android.customercenter.backend.dds.commands.PostCallForwardingCommand;
import de.meldalio.android.customercenter.backend.dds.parsertypes.RedirectionStatusResult;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.UpdateCallForwardingsEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CallForwardingsModel
{
    /**
     * Keyed by phoneNumber alone; ConcurrentHashMap rejects null keys, so a null phone number
     * throws NullPointerException at lookup.
     */
    private static ConcurrentHashMap<String, CallForwardingsDataHandler> callForwardingsDataHandlerMap = new ConcurrentHashMap<String, CallForwardingsDataHandler>();

    public static synchronized void startUpdateViewModels(String phoneNumber, String contractPhoneNumber)
    {
        CallForwardingsDataHandler callForwardingsDataHandler = getCallForwardingsDataHandler(phoneNumber, contractPhoneNumber);
        callForwardingsDataHandler.startUpdateViewModels();
    }

    public static void onDDSAnswerReceived(String phoneNumber, String contractPhoneNumber)
    {
        CallForwardingsDataHandler callForwardingsDataHandler = getCallForwardingsDataHandler(phoneNumber, contractPhoneNumber);
        callForwardingsDataHandler.onServerAnswerReceived();
    }

    public static void reset()
    {
        callForwardingsDataHandlerMap = new ConcurrentHashMap<String, CallForwardingsModel.CallForwardingsDataHandler>();
    }

    public static void deleteCallForwardings(String phoneNumber, String contractPhoneNumber)
    {
    	if (StringUtils.isBlank(contractPhoneNumber))
    	{
    		// Without a contract number no command is sent; the handler is notified as if an
    		// answer had arrived, with no request behind it.
    		onDDSAnswerReceived(phoneNumber, contractPhoneNumber);
    	}
    	else 
    	{
    		new DeleteCallForwardingsCommand(phoneNumber, contractPhoneNumber).schedule();
    	}
    }

    public static void setCallForwarding(String phoneNumber, String contractPhoneNumber, String type)
    {
    	if (StringUtils.isBlank(contractPhoneNumber))
    	{
    		// Same shortcut as in deleteCallForwardings: a blank contract number skips the
    		// command.
    		onDDSAnswerReceived(phoneNumber, contractPhoneNumber);
    	}
    	else 
    	{
    		new PostCallForwardingCommand(phoneNumber, contractPhoneNumber, type).schedule();
    	}
    }
    
    public static void reloadCallForwarding(String phoneNumber, String contractPhoneNumber)
    {
        // Replaces the whole map, so handlers for every other phone number are dropped too, not
        // just this one.
        reset();
        // The map is empty after reset, so a new handler is created directly and stored under
        // phoneNumber.
        CallForwardingsDataHandler contractsDataHandler = getNewCallForwardingsDataHandler(phoneNumber, contractPhoneNumber);
        contractsDataHandler.startUpdateViewModels();
    }

    public static void setErrorMessage(String phoneNumber, String contractPhoneNumber, BackendCommandErrorEvent errorEvent)
    {
        CallForwardingsDataHandler callForwardingsDataHandler = getCallForwardingsDataHandler(phoneNumber, contractPhoneNumber);
        callForwardingsDataHandler.onServerError(errorEvent);
    }

    private synchronized static CallForwardingsDataHandler getCallForwardingsDataHandler(String phoneNumber, String contractPhoneNumber)
    {
        // contractPhoneNumber is used only when a handler is created; a later call with the same
        // phone number and a different contract number gets the existing handler with its original
        // contract number.
        if (callForwardingsDataHandlerMap.get(phoneNumber) == null)
        {
            return getNewCallForwardingsDataHandler(phoneNumber, contractPhoneNumber);
        }
        else
        {
            return callForwardingsDataHandlerMap.get(phoneNumber);
        }
    }

    private static CallForwardingsDataHandler getNewCallForwardingsDataHandler(String phoneNumber, String contractPhoneNumber)
    {
        CallForwardingsDataHandler callForwardingsDataHandler = new CallForwardingsDataHandler(phoneNumber, contractPhoneNumber);
        // put overwrites any handler already stored under the same phone number.
        callForwardingsDataHandlerMap.put(phoneNumber, callForwardingsDataHandler);
        return callForwardingsDataHandler;
    }

    private static class CallForwardingsDataHandler extends DdsModelDataHandler
    {

        String phoneNumber;
        String contractPhoneNumber;

        public CallForwardingsDataHandler(String phoneNumber, String contractPhoneNumber)
        {
            this.phoneNumber = phoneNumber;
            this.contractPhoneNumber = contractPhoneNumber;
            // if there is no contract phone number the server request is suppressed
            if (StringUtils.isBlank(contractPhoneNumber))
            {
                suppressServerRequest();
            }
        }

        @Override
        protected UpdateEvent getUpdateEvent()
        {
            // Starts as an empty list so the event still carries a list when the repository lookup
            // throws; the error is only logged.
            List<RedirectionStatusResult.ForwardType> callForwardingsList = new ArrayList<RedirectionStatusResult.ForwardType>();
            try
            {
                callForwardingsList = App.getModule().getRepository().getCallForwardingsForPhoneNumber(phoneNumber);
            }
            catch (Throwable e)
            {
                LogUtils.logError(e);
            }
            UpdateCallForwardingsEvent updateEvent = new UpdateCallForwardingsEvent(callForwardingsList, phoneNumber);

            return updateEvent;
        }

        @Override
        protected void sendRequest()
        {
            new GetCallForwardingsCommand(phoneNumber, contractPhoneNumber).schedule();
        }

    }

}
