/*
 * Lists the HTTP verbs a browser start can be configured to use.
 */
package de.meldalio.android.customercenter.view.webbrowser;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
