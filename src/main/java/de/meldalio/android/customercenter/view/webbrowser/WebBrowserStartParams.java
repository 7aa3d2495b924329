/*
 * Bundles what a browser session starts with: start URL, HTTP method, request parameters and
 * headers, cookies for a cookie URL, a URL blacklist, and the logger and notification callbacks.
 * One constructor takes every value; the other derives the defaults from a WebBrowserStartPoint.
 */
package de.meldalio.android.customercenter.view.webbrowser;

import de.meldalio.android.customercenter.viewmodel.WebBrowserLogger;
import de.meldalio.android.customercenter.viewmodel.WebBrowserNotifications;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Startparameter für den WebBrowser, über die z.B. Cookies übergeben werden können.
 */
public class WebBrowserStartParams {
    public HttpMethod httpMethod;
    public String cookieUrl;
    public List<String> cookies;
    public String startUrl;
    /**
     * Package-private and set only through the constructors.
     */
    HashMap<String,String> httpParameter;
    HashMap<String,String> httpHeader;
    public List<String> blacklist;

    public WebBrowserLogger webBrowserLogger;
    public WebBrowserNotifications webBrowserNotifications;

    public WebBrowserStartParams(String cookieUrl,
                                 List<String> cookies, String startUrl,
                                 HttpMethod httpMethod,
                                 HashMap<String, String> httpParameter, HashMap<String, String> httpHeader, List<String> blacklist,
                                 WebBrowserLogger webBrowserLogger,
                                 WebBrowserNotifications webBrowserNotifications) {

        this.cookieUrl = cookieUrl;
        this.cookies = cookies;
        this.startUrl = startUrl;
        this.httpMethod = httpMethod;
        this.httpParameter = httpParameter;
        this.httpHeader = httpHeader;
        this.blacklist = blacklist;
        this.webBrowserLogger = webBrowserLogger;
        this.webBrowserNotifications = webBrowserNotifications;
    }


    /**
     * Builds a GET to the start point's primaryUrl using its httpParameter. It sets no cookie URL,
     * empty cookie and blacklist lists, and leaves httpHeader null.
     */
    public WebBrowserStartParams(WebBrowserStartPoint startPoint,
                                 WebBrowserLogger webBrowserLogger,
                                 WebBrowserNotifications webBrowserNotifications) {

        this.cookieUrl = null;
        this.cookies = new ArrayList<>();
        this.startUrl = startPoint.primaryUrl;
        this.httpMethod = HttpMethod.GET;
        this.httpParameter = startPoint.httpParameter;
        // Empty rather than null, so a blacklist check over it matches nothing instead of failing.
        this.blacklist = new ArrayList<>();
        this.webBrowserLogger = webBrowserLogger;
        this.webBrowserNotifications = webBrowserNotifications;
    }
}
