package de.meldalio.android.customercenter.application;

/**
 * The outcome of executing a v2 deep link.
 */
public enum DeepLinkV2Result {
    SUCCESS,
    LOGIN_REQUIRED,
    WAITING_FOR_DATA,
    FAILED
}
