package de.meldalio.tr064communication.device.router;

import android.text.TextUtils;
import android.util.Log;

import de.meldalio.tr064communication.R;
import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.domain.TOnlineOutboundVOIPNumber;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.interfaces.IRouterCommunicationV1;
import de.meldalio.tr064communication.manager.ErrorManager;
import de.meldalio.tr064communication.manager.RouterCommunicationManager;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.model.base.TelephonyData;
import de.meldalio.tr064communication.model.v1.TelephonyDataV1;
import de.meldalio.tr064communication.model.v1.UsedOutbound;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.v1.Base.EmptyResponse;
import de.meldalio.tr064communication.tr64.v1.XVoip.GetUsableOutbound;
import de.meldalio.tr064communication.tr64.v1.XVoip.GetUsableOutbound_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.GetUsedOutbound;
import de.meldalio.tr064communication.tr64.v1.XVoip.GetUsedOutbound_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.SetUsedOutbound;
import de.meldalio.tr064communication.utils.NetworkConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * TR-064 V1 router access to the X_VoIP1 outbound settings. Results go only through
 * IRequestFinished; the read methods fill the shared telefonie model that the write methods depend
 * on.
 */
public class GenericV1Router extends GenericRouter implements IRouterCommunicationV1 {
    public static final String TAG = GenericV1Router.class.getName();

    @Override
    public void readUseableOutbounds(final IRequestFinished finisher, Boolean forceAuth) {
        // TEL_SUPPORTED is excluded up front, and only readUsedOutbounds lifts the exclusion, and
        // only when usableNumbers is non-empty. Call this method first, or telephony stays
        // excluded even when numbers exist.
        this.featureProvider.addExcludedFeature(FeatureProvider.FEATURES.TEL_SUPPORTED);
        if(telefonie == null){
            telefonie = new TelephonyDataV1();
        }

        // Cleared before the control path check, so a failed check leaves an empty list rather
        // than numbers from an earlier read.
        telefonie.usableNumbers.clear();
        if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1, finisher)){
            try {
                boolean checkTOnline = true;
                boolean healthy = true;
                // At most 12 indexes (0 to 11) are polled; entries beyond that are never read and
                // no error is reported for them.
                for(int i = 0; i < 12; i++){
                    GetUsableOutbound getUsableOutbound = new GetUsableOutbound(String.valueOf(i));
                    String reqString = RouterCommunicationManager.INSTANCE.createRequest(getUsableOutbound);
                    String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1);
                    String action = GetUsableOutbound_Response.getActionUrl();
                    // A null forceAuth falls back to the action's own authRequired setting; the
                    // same rule applies to every request in this class.
                    GetUsableOutbound_Response response = (GetUsableOutbound_Response) makeParameterRequest(GetUsableOutbound_Response.class, url, action, reqString, (forceAuth != null) ? forceAuth :  GetUsableOutbound.authRequired);
                    final RESPONSE_STATE responseState = checkResponse(response, GetUsableOutbound_Response.getActionUrl());
                    switch (responseState) {
                        case VALID:
                            Log.d(TAG, "Poll usable Outbounds index " + i +" finished");
                            // Numbers are built with the German country code from resources, so
                            // getDomesticRepresentation in writeCompleteOutbound is based on it.
                            TOnlineOutboundVOIPNumber number = new TOnlineOutboundVOIPNumber(response.body.responseValues.newUsableNumber, ApplicationContext.getInstance().getContext().getApplicationContext().getString(R.string.COUNTRYCODE_GERMANY));
                            // Entries that parse as valid but read "Nicht verwenden" (any case)
                            // are left out of the usable list.
                            if(number.isValid() && !"Nicht verwenden".equalsIgnoreCase(response.body.responseValues.newUsableNumber)){
                                telefonie.usableNumbers.add(number);
                            }
                            break;
                        case UPNPFAULT:
                            // these errors mark the end of the list, not a failure
                            if (ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError) == SpeedportError.SpecifiedArrayIndexInvalid ||
                                    ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError) == SpeedportError.ValueSpecifiedIsInvalid||
                                    ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError) == SpeedportError.InvalidArguments) {
                                // Ending the loop here still counts as success: healthy stays
                                // true, so BooleanResponse(true) is sent below with whatever was
                                // collected so far, possibly an empty list.
                                checkTOnline = false;
                            } else {
                                Log.d(TAG, "Poll usable Outbounds index " + i +" UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
                                finisher.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                                // Setting healthy to false both stops the loop and suppresses the
                                // success callback below, so the finisher is called only once for
                                // this request.
                                healthy = false;
                            }
                            break;
                        case UNKNOWN:
                        case FAULT:
                            Log.d(TAG, "Poll usable Outbounds index " + i +" Unknown Error");
                            finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
                            healthy = false;
                            break;
                    }
                    if(checkTOnline == false || healthy == false){
                        break;
                    }
                }
                // Reached without error only when every polled index was VALID or the list ended
                // with one of the end-of-list faults.
                if(healthy) {
                    finisher.requestFinished(new BooleanResponse(true));
                }

            } catch (RouterCommunicationException e) {
                // Transport failures end the whole poll; numbers added before the failure stay in
                // usableNumbers.
                Log.d(TAG, "Poll usable Outbounds Error: " + e.getSpeedportError().code());
                finisher.requestFinished(new BaseResponse(e.getSpeedportError()));
            }

        }
    }

    @Override
    public void readUsedOutbounds(final IRequestFinished finisher, Boolean forceAuth) {
        if(telefonie == null){
            telefonie = new TelephonyDataV1();
        }

        ((TelephonyDataV1) telefonie).outbounds.clear();
        if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1, finisher)){
            try {
                boolean queryOutbounds = true;
                boolean healthy = true;
                int i = 0;
                // A do-while sends index 0 even when getMaxPhoneJacks() returns 0 or less.
                do {
                    GetUsedOutbound getUsedOutbound = new GetUsedOutbound(String.valueOf(i));
                    String reqString = RouterCommunicationManager.INSTANCE.createRequest(getUsedOutbound);
                    String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1);
                    String action = GetUsedOutbound_Response.getActionUrl();
                    GetUsedOutbound_Response response = (GetUsedOutbound_Response) makeParameterRequest(GetUsedOutbound_Response.class, url, action, reqString, (forceAuth != null) ? forceAuth :  GetUsedOutbound.authRequired);
                    final RESPONSE_STATE responseState = checkResponse(response, GetUsedOutbound_Response.getActionUrl());
                    switch (responseState) {
                        case VALID:
                            Log.d(TAG, "Poll used Outbounds index " + i +" finished");
                            // An empty priority number marks an unused jack; it is skipped, but i
                            // still advances, so the stored jack number keeps matching the router
                            // index.
                            if(!TextUtils.isEmpty(response.body.responseValues.newPrioNumber)){
                                ((TelephonyDataV1) telefonie).outbounds.add(new UsedOutbound(String.valueOf(i), response.body.responseValues.newPrioNumber, response.body.responseValues.newAlternativeOneNumber, response.body.responseValues.newAlternativeTwoNumber));
                            }
                            break;
                        case UPNPFAULT:
                            // these errors mark the end of the list, not a failure
                            if(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError) == SpeedportError.SpecifiedArrayIndexInvalid ||
                                    ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError) == SpeedportError.ValueSpecifiedIsInvalid||
                                    ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError) == SpeedportError.InvalidArguments){
                                queryOutbounds = false;
                            } else {
                                Log.d(TAG, "Poll used Outbounds index " + i +" UPNP Error: "+response.body.fault.detail.upnpError.errorCode);
                                finisher.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                                healthy = false;
                            }
                            break;
                        case UNKNOWN:
                        case FAULT:
                            Log.d(TAG, "Poll used Outbounds index " + i +" Unknown Error");
                            finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
                            healthy = false;
                            break;
                    }
                    if(queryOutbounds == false || healthy == false){
                        break;
                    }
                    i++;
                } while(i < getMaxPhoneJacks());
                if(healthy){
                    if(telefonie != null){
                        // usableNumbers is filled only by readUseableOutbounds; if that has not
                        // run or found no valid number, TEL_SUPPORTED stays excluded although the
                        // used outbounds were read fine.
                        if(telefonie.usableNumbers != null && telefonie.usableNumbers.size() > 0){
                            this.featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.TEL_SUPPORTED);
                        }
                    }
                    finisher.requestFinished(new BooleanResponse(true));
                }
            } catch (RouterCommunicationException e) {
                // Transport failures end the whole poll; outbounds added before the failure stay
                // in the list.
                Log.d(TAG, "Poll used Outbounds Error: " + e.getSpeedportError().code());
                finisher.requestFinished(new BaseResponse(e.getSpeedportError()));
            }

        }
    }

    @Override
    public void writeOutbound(final IRequestFinished finisher,List<TelephonyData.SocketData> socketDataList, Boolean forceAuth) {
        // A null or empty list is reported as GenericError without contacting the router.
        if(socketDataList == null || socketDataList.size() == 0){
            finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
        } else {
            if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1, finisher)){
                UsedOutbound outboundToWrite = null;
                for(TelephonyData.SocketData changedSocket : socketDataList){//searching for the first changed socket with an enabled outgoing entry
                    if(changedSocket.changed){
                        boolean oSocketDataFound = false;
                        // Requires telefonie to hold a TelephonyDataV1 filled by
                        // readUsedOutbounds; with a null telefonie this throws instead of calling
                        // the finisher.
                        for(UsedOutbound socketData : ((TelephonyDataV1) telefonie).outbounds){
                            // Jack numbers are the index strings stored by readUsedOutbounds, so
                            // the socket identifier must be in that same form to match.
                            if(socketData.getPhoneJackNr().equals(changedSocket.identifier)){
                                for (TelephonyData.NumberEntry numberEntry : changedSocket.outgoingEntries) {
                                    if(numberEntry.enabled){
                                        oSocketDataFound = true;
                                        // Only the priority number is replaced; every other value
                                        // comes from the outbound entry read from the router.
                                        outboundToWrite = new UsedOutbound(socketData);
                                        outboundToWrite.setPrioNumber(numberEntry.identifier);
                                        break;
                                    }
                                }
                                if(oSocketDataFound){
                                    break;
                                }
                            }
                        }
                        if(oSocketDataFound){
                            break;
                        }
                    }
                }
                // At most one request is sent: only the first changed socket with an enabled entry
                // is written, other changed sockets are ignored.
                if(null != outboundToWrite){
                    SetUsedOutbound setUsedOutbound = new SetUsedOutbound(outboundToWrite);
                    String reqString = RouterCommunicationManager.INSTANCE.createRequest(setUsedOutbound);
                    try {
                        String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1);
                        // The action string must match the one passed to checkResponse below,
                        // which checks the response against it.
                        EmptyResponse response = (EmptyResponse) makeParameterRequest(EmptyResponse.class, url, "urn:dslforum-org:service:X_VoIP:1#SetUsedOutbound", reqString, (forceAuth != null) ? forceAuth :  SetUsedOutbound.authRequired);
                        final RESPONSE_STATE responseState = checkResponse(response, "urn:dslforum-org:service:X_VoIP:1#SetUsedOutbound");
                        switch (responseState) {
                            case VALID:
                                Log.d(TAG, "Write Outbound finished");
                                finisher.requestFinished(new BooleanResponse(true));
                                break;
                            case UPNPFAULT:
                                Log.d(TAG, "Write Outbound UPNP Error: "+response.body.fault.detail.upnpError.errorCode);
                                finisher.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                                break;
                            case UNKNOWN:
                            case FAULT:
                                Log.d(TAG, "Write Outbound Unknown Error");
                                finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
                                break;
                        }
                    } catch (RouterCommunicationException e) {
                        Log.d(TAG, "Write Outbound Error: " + e.getSpeedportError().code());
                        finisher.requestFinished(new BaseResponse(e.getSpeedportError()));
                    }
                } else {
                    Log.d(TAG, "Write Outbound Error. No outbound to configure found.");
                    finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                // When the control path check fails, no callback is made from this method.
                return;
            }
        }
    }

    @Override
    public void writeCompleteOutbound(final IRequestFinished finisher, List<TelephonyData.SocketData> socketDataList, Boolean forceAuth) {
        if(socketDataList == null || socketDataList.size() == 0){
            finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
        } else {
            if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1, finisher)){
                List<UsedOutbound> outboundsToWrite = new ArrayList<>();
                for(TelephonyData.SocketData changedSocket : socketDataList){
                    // Overwrites the caller's identifier with the one from the stored socket of
                    // the same friendly name; without a match the caller's identifier is kept and
                    // must already be a jack number.
                    for(TelephonyData.SocketData socketData : telefonie.getSocketData()){
                        if(changedSocket.friendlyName != null && socketData.friendlyName != null && changedSocket.friendlyName.equals(socketData.friendlyName)){
                            changedSocket.identifier = socketData.identifier;
                            break;
                        }
                    }
                    for(UsedOutbound socketData : ((TelephonyDataV1) telefonie).outbounds){
                        if(socketData.getPhoneJackNr().equals(changedSocket.identifier)){
                            for (TelephonyData.NumberEntry numberEntry : changedSocket.outgoingEntries){
                                if(numberEntry.enabled){
                                    for(TOnlineOutboundVOIPNumber usableNumberEntry : telefonie.usableNumbers){
                                        // Maps the displayed number back to the raw TR-064 form
                                        // the router expects; if no usable number matches, the
                                        // entry's identifier is sent unchanged.
                                        if(numberEntry.telNumberFriendlyName != null && numberEntry.telNumberFriendlyName.equals(usableNumberEntry.getDomesticRepresentation())){
                                            numberEntry.identifier = usableNumberEntry.tr064Raw;
                                            break;
                                        }
                                    }
                                    // One write per enabled entry, so a socket with several
                                    // enabled entries sends several writes for the same jack, in
                                    // list order.
                                    UsedOutbound outboundToWrite = new UsedOutbound(socketData);
                                    outboundToWrite.setPrioNumber(numberEntry.identifier);
                                    outboundsToWrite.add(outboundToWrite);
                                }
                            }
                        }
                    }
                }

                // An empty list here means no socket matched a read outbound or none had an
                // enabled entry.
                if(outboundsToWrite.size() > 0){
                    // Writes run one after another; the first failure returns with that error and
                    // the writes already sent stay applied. Success is reported only after every
                    // write passed.
                    for(UsedOutbound outboundToWrite:outboundsToWrite){
                        SetUsedOutbound setUsedOutbound = new SetUsedOutbound(outboundToWrite);
                        String reqString = RouterCommunicationManager.INSTANCE.createRequest(setUsedOutbound);
                        try {
                            String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1);
                            EmptyResponse response = (EmptyResponse) makeParameterRequest(EmptyResponse.class, url, "urn:dslforum-org:service:X_VoIP:1#SetUsedOutbound", reqString, (forceAuth != null) ? forceAuth :  SetUsedOutbound.authRequired);
                            final RESPONSE_STATE responseState = checkResponse(response, "urn:dslforum-org:service:X_VoIP:1#SetUsedOutbound");
                            switch (responseState) {
                                case VALID:
                                    Log.d(TAG, "Write Outbound finished");
                                    break;
                                case UPNPFAULT:
                                    Log.d(TAG, "Write Outbound UPNP Error: "+response.body.fault.detail.upnpError.errorCode);
                                    finisher.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                                    return;
                                case UNKNOWN:
                                case FAULT:
                                    Log.d(TAG, "Write Outbound Unknown Error");
                                    finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
                                    return;
                            }
                        } catch (RouterCommunicationException e) {
                            Log.d(TAG, "Write Outbound Error: " + e.getSpeedportError().code());
                            finisher.requestFinished(new BaseResponse(e.getSpeedportError()));
                            return;
                        }
                    }
                    finisher.requestFinished(new BooleanResponse(true));
                } else {
                    Log.d(TAG, "Write Outbound Error. No outbound to configure found.");
                    finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
                }
            } else {
                // When the control path check fails, no callback is made from this method.
                return;
            }
        }
    }

    @Override
    public void writeNumberToAllOutbounds(final IRequestFinished finisher, String number, Boolean forceAuth) {
        // A null or empty number is rejected before any request is built.
        if(TextUtils.isEmpty(number)){
            finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
            return;
        }
        List<UsedOutbound> outboundsToWrite = new ArrayList<>();
        // Unlike the other writes, no control path check is done here; telefonie must already hold
        // outbounds read by readUsedOutbounds, and a null telefonie throws.
        for(UsedOutbound socketData : ((TelephonyDataV1) telefonie).outbounds){
            UsedOutbound outboundToWrite = new UsedOutbound(socketData);
            // Every known jack gets the same priority number; all other values come from the read
            // entry.
            outboundToWrite.setPrioNumber(number);
            outboundsToWrite.add(outboundToWrite);
        }

        // No outbounds read means nothing to write, reported as GenericError.
        if(outboundsToWrite.size() > 0){
            // Stops at the first failed write and reports it; earlier jacks keep the new number.
            for(UsedOutbound outboundToWrite:outboundsToWrite){
                SetUsedOutbound setUsedOutbound = new SetUsedOutbound(outboundToWrite);
                String reqString = RouterCommunicationManager.INSTANCE.createRequest(setUsedOutbound);
                try {
                    String url = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1);
                    EmptyResponse response = (EmptyResponse) makeParameterRequest(EmptyResponse.class, url, "urn:dslforum-org:service:X_VoIP:1#SetUsedOutbound", reqString, (forceAuth != null) ? forceAuth :  SetUsedOutbound.authRequired);
                    final RESPONSE_STATE responseState = checkResponse(response, "urn:dslforum-org:service:X_VoIP:1#SetUsedOutbound");
                    switch (responseState) {
                        case VALID:
                            Log.d(TAG, "Write Outbound finished");
                            break;
                        case UPNPFAULT:
                            Log.d(TAG, "Write Outbound UPNP Error: "+response.body.fault.detail.upnpError.errorCode);
                            finisher.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                            return;
                        case UNKNOWN:
                        case FAULT:
                            Log.d(TAG, "Write Outbound Unknown Error");
                            finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
                            return;
                    }
                } catch (RouterCommunicationException e) {
                    Log.d(TAG, "Write Outbound Error: " + e.getSpeedportError().code());
                    finisher.requestFinished(new BaseResponse(e.getSpeedportError()));
                    return;
                }
            }
            finisher.requestFinished(new BooleanResponse(true));
        } else {
            Log.d(TAG, "Write Outbound Error. No outbound to configure found.");
            finisher.requestFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }
}
