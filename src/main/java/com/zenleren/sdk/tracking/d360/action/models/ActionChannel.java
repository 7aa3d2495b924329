/*
 * Names the channels through which an action reaches a dispatcher's validate call.
 */
package com.zenleren.sdk.tracking.d360.action.models;

public enum ActionChannel {
    PUSH,
    OVERLAY,
    RULE_ENGINE,
    DELAYED_ACTION,
    DISPLAY_CHOICE_MANUAL
}
