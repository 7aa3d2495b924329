/*
 * Passes received actions on to app code. When it is given a delegate, it registers itself as the
 * ActionController's action delegate. It then turns each received Action into a D360CustomPayload
 * through ActionParser and hands that payload to the app's D360DataServiceDelegate. If the
 * controller is null, setDataServiceDelegate only logs, so no actions ever reach this object.
 */
package com.zenleren.sdk;

import com.zenleren.sdk.tracking.d360.action.ActionController;
import com.zenleren.sdk.tracking.d360.action.ActionDelegate;
import com.zenleren.sdk.tracking.d360.action.ActionParser;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.utils.D360Logger;

/**
 * Passes custom payloads of received actions to the registered D360DataServiceDelegate.
 */
public class D360DataService implements ActionDelegate {
    private final String LOG_PREFIX = "D360DataService";
    private ActionController mActionController;
    private D360DataServiceDelegate mDataServiceDelegate;

    /**
     * The constructor is package-private, so only code in this package creates the service.
     */
    D360DataService(ActionController actionController) {
        mActionController = actionController;
        // This check only logs; the null is kept and checked again in setDataServiceDelegate.
        if(mActionController == null) {
            D360Logger.e("[D360DataService#setActionDelegate()] Ignoring this call. SDK is not initialized.");
        }
    }

    /**
     * Setter for D360DataServiceDelegate.
     * @param dataServiceDelegate D360DataServiceDelegate implementation.
     */
    public void setDataServiceDelegate(D360DataServiceDelegate dataServiceDelegate) {
        if(mActionController == null) {
            D360Logger.e("[D360DataService#setDataServiceDelegate()] mActionController is null.");
            return;
        }
        // A null delegate is ignored, so calling with null cannot clear a delegate that is already
        // set.
        if(dataServiceDelegate != null) {
            // Each call with a non-null delegate registers this object with the controller again,
            // and the newest delegate replaces the previous one.
            mActionController.setActionDelegate(this);
            mDataServiceDelegate = dataServiceDelegate;
            D360Logger.d("[" + LOG_PREFIX + "#setDataServiceDelegate()] Adding the DataServiceDelegate: " + dataServiceDelegate.getClass().getName());
        }
    }

    @Override
    public void onActionReceived(Action action) {
        D360CustomPayload customPayload = ActionParser.toCustomPayload(action);
        // Actions that the parser cannot turn into a custom payload are dropped with a warning.
        if (customPayload == null) {
            D360Logger.w("[" + LOG_PREFIX + "#onActionReceived] Custom payload is null.");
            return;
        }
        // Parsing happens before this check, so without a delegate the parsed payload is simply
        // discarded.
        if(mDataServiceDelegate == null) {
            D360Logger.w("[" + LOG_PREFIX + "#onActionReceived] D360DataServiceDelegate is not set.");
            return;
        }
        mDataServiceDelegate.onCustomPayloadReceived(customPayload);
    }
}
