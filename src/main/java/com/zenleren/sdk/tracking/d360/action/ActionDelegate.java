package com.zenleren.sdk.tracking.d360.action;

import com.zenleren.sdk.tracking.d360.action.models.Action;

/**
 * An optional hook held by ActionController, which only stores and returns it.
 */
public interface ActionDelegate {

    /**
     * SDK gives client possibility to receive any action from D360 backend by using this method.
     * @param action action to expose in public API
     */
    void onActionReceived(Action action);
}
