package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns a Kickstart URL fetched from the Kickstart backend.
 */
public class UpdateSam3CookiesEvent {

    /**
     * Set only by the six-argument constructor; the two error constructors leave it and both urls
     * null.
     */
    public String targetId;
    public String cookieUrl; // cookie url for sam
    public String targetUrl; // target url for webview to load
    public String displayOptions; // display options header (for EC)
    public List<String> cookies; // list of sam cookies
    public List<String> blacklist; // url blacklist 


    /**
     * The six-argument constructor leaves this null, while both error constructors always set it.
     */
    public ErrorResponseCode errorOcurred;

    /**
     * Constructs an event for successful sam3 authentification (webler, shop)
     * @param targetId site to be shown (webler, shop)
     * @param targetUrl url to be shown
     * @param displayOptions header display options for ec site
     * @param cookieUrl url to set cookies (if exists display options are not needed)
     * @param cookies list of cookies
     * @param blacklist url blacklist
     */
    public UpdateSam3CookiesEvent(String targetId, String targetUrl, String displayOptions,
            String cookieUrl, List<String> cookies, List<String> blacklist) {
        this.targetId = targetId;
        this.targetUrl = targetUrl;
        this.displayOptions = displayOptions;
        this.cookieUrl = cookieUrl;
        this.cookies = cookies;
        this.blacklist = blacklist;
    }

    /**
     * Default constructor (initializes emtpy cookie array). Used for transmitting errors (see parameterized constructor)
     */
    public UpdateSam3CookiesEvent() {
        // Empty url and list rather than null, so receivers can read them without null checks.
        cookieUrl = "";
        cookies = new ArrayList<>();
        errorOcurred = ErrorResponseCode.WEBBROWSER_WEB; //  set this always for default to avoid NPE in Browserfragment on "loadUrl"
    }

    /**
     * Constructor to set an error to this event.
     * @param errorOcurred error cause
     */
    public UpdateSam3CookiesEvent(ErrorResponseCode errorOcurred)  {
        // Same empty defaults as the no-argument constructor, but the given error code is stored
        // even if null.
        cookieUrl = "";
        cookies = new ArrayList<>();
        this.errorOcurred = errorOcurred;
    }

}
