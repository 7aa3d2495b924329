/*
 * Common accessors over the parsed gateway reply classes, so callers can read any of them the same
 * way.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

public interface AuthenticationReply {

    /**
     * Returned by reply classes whose XML carries no FON code.
     */
    int DEFAULT_FON_ERROR_VALUE = -1;

    int getMessageType();

    int getResponseCode();

    String getLogoffUrl();

    int getFonResponseCode();

}
