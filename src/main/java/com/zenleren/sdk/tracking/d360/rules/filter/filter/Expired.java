package com.zenleren.sdk.tracking.d360.rules.filter.filter;

import com.zenleren.sdk.tracking.d360.rules.filter.ActionFilterResult;
import com.zenleren.sdk.tracking.d360.rules.filter.Filter;
import com.zenleren.sdk.tracking.d360.storage.ActionEntity;
import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class separates actions whose expiration date lies in the past
 */
public class Expired implements Filter {


    private static final String LOG_PREFIX = Expired.class.getSimpleName();

    public Expired() {
        super();
    }

    /**
     * Filters any action that have an expiration date in the past
     *
     * @param action
     *      the actions the filter is applied to
     * @return
     *      the ActionFilterResult with any action matching the filter gets separated from those not
     *      matching it.
     */
    @Override
    public ActionFilterResult filterActions(ArrayList<ActionEntity> action) {
        ActionFilterResult ret = new ActionFilterResult();
        // Expiry dates are compared in the units returned by DateUtil.dbTimestamp().
        int currentTimestamp = DateUtil.dbTimestamp();

        for (ActionEntity a : action) {
            D360Logger.d("[Expired#filterActions()] Action: ID: "+a.getId()+
                    " Backend ID: "+a.getBackendId()+
                    " Payload: "+a.getPayload()+
                    " ExpiresAt: "+a.getExpiresAt());

            // An expiry of zero or less means the action never expires. The test is strict, so an
            // action expiring exactly now still matches. For example, expiresAt 100 with a current
            // time of 200 is rejected.
            if (a.getExpiresAt() > 0 && a.getExpiresAt() < currentTimestamp) {
                // The action is NOT matching
                D360Logger.d("[Expired#filterActions()] ActionID: "+a.getId()+
                        " BackendId: "+a.getBackendId()+
                        " does not match!");

                // Sets the action's messages to the expiry reason, which reads, for example,
                // "action expired at 100".
                HashMap<String, String> message = new HashMap<>();
                message.put("reason", "expired");
                message.put("message", "action expired at " + a.getExpiresAt());
                a.setMessages(message);
                ret.addNotMatchingAction(a);

            } else {
                // The action is matching
                D360Logger.d("[Expired#filterActions()] ActionID: "+a.getId()+
                        " BackendId: "+a.getBackendId()+
                        " matches!");
                ret.addMatchingAction(a);
            }
        }

        return ret;
    }

    /**
     * @return  The current filter name
     */
    @Override
    public String getName() {
        return "Expired";
    }

}
