/*
 * Enumerates five event categories, from SDK registration to custom events.
 */
package com.zenleren.sdk.tracking.d360.event.model;

public enum EventType {
    SDK_REGISTRATION,

    SDK_PUSH_TOKEN,

    SDK_EVENT_TRACKING,

    SDK_REGULAR,

    CUSTOM
}
