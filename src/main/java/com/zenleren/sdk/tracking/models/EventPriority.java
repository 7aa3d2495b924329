/*
 * Event priorities; ANY is the default given by Event's constructor.
 */
package com.zenleren.sdk.tracking.models;

public enum EventPriority {
    ANY,
    NORMAL,
    HIGH
}
