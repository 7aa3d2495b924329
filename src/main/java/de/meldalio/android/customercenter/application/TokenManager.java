/*
 * Keeps one token holder per id in a static map, creating it on first request. Each holder has an
 * access token, an interaction cookie and a short history of earlier cookies. initTokens moves the
 * current cookie into the history and clears both tokens, and setInteractionCookie refuses cookies
 * found in that history. saveTokens and restoreTokens carry all three through a Bundle under fixed
 * keys.
 */
package de.meldalio.android.customercenter.application;

import android.os.Bundle;

import de.meldalio.android.customercenter.util.AnonymousUserUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class TokenManager {

    public static final String defaultId = "default";
    private static HashMap<String,TokenManager> tokenManagerMap = new HashMap<String,TokenManager>();
    private final static String LOG_TAG = TokenManager.class.getSimpleName();
    private static final int MAX_NUMBER_PREVIOUS_COOKIES = 5;


    public static void removeInstance(String id) {
        tokenManagerMap.remove(id);
    }

    public static void clearAllInstances() {
        tokenManagerMap.clear();
    }

    /**
     * Repeated calls with the same id return the same object until removeInstance or
     * clearAllInstances drops it.
     */
    public static TokenManager getInstance(String id) {
        if (tokenManagerMap.containsKey(id) == false) {
            tokenManagerMap.put(id, new TokenManager());
        }
        return tokenManagerMap.get(id);
    }

    /**
     * The interaction cookie of the current user
     */
    private String interactionCookie;

    /**
     * The access token of the current user
     */
    private String accessToken;

    /**
     * Earlier interaction cookies, oldest first. The list is created in the constructor through
     * initTokens, so setInteractionCookie can use it without a null check.
     */
    private ArrayList<String> previousInteractionCookies;

    private TokenManager() {
        initTokens();
    }

    public String getInteractionCookie() {
        return interactionCookie;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void initTokens() {
        // Must run before the cookie is cleared, or the old cookie never reaches the history. On
        // the constructor's call the cookie is still null, so only the list is created.
        saveInteractionCookieAsPrevious();

        interactionCookie = "";
        accessToken = "";
    }

    private void saveInteractionCookieAsPrevious() {
        if(previousInteractionCookies == null) {
            previousInteractionCookies = new ArrayList<String>();
        }
        if(interactionCookie != null && interactionCookie.length() > 0) {
            if(previousInteractionCookies.contains(interactionCookie) == false) {
                previousInteractionCookies.add(interactionCookie);
            }
        }
        //remove oldest cookie
        if(previousInteractionCookies.size() > MAX_NUMBER_PREVIOUS_COOKIES) {
            // Drops one entry per call: with five stored cookies, adding a sixth makes the size 6
            // and removes the one at index 0.
            previousInteractionCookies.remove(0);
        }
    }

    public boolean hasAccessToken() {
        return (accessToken != null && accessToken.length() > 0);
    }

    public boolean hasInteractionCookie() {
        return (interactionCookie != null && interactionCookie.length() > 0);
    }

    public void setInteractionCookie(String interactionCookie) throws Exception {
        // If neither a logged in user nor an anonymous user, a new IA cookie can not be set!
        if (hasAccessToken() || AnonymousUserUtil.anonymousUserLoggedIn()) {
            // If neither condition holds, the call returns with no change and no error. A null
            // cookie throws only when a token or anonymous user is present, and a cookie already
            // in the history is silently ignored.
            if(interactionCookie != null) {
                if (previousInteractionCookies.contains(interactionCookie) == false) {
                    this.interactionCookie = interactionCookie;
                }
            } else {
                throw new IllegalArgumentException("interactionCookie expected");
            }
        }
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void restoreTokens(Bundle savedInstanceState) {
        // A missing key yields an empty string, matching the state after initTokens.
        accessToken = savedInstanceState.getString("accessToken", "");
        interactionCookie = savedInstanceState.getString("interactionCookie", "");
        restorePreviousInteractionCookies(savedInstanceState);
    }

    private void restorePreviousInteractionCookies(Bundle savedInstanceState) {
        Serializable ps = savedInstanceState.getSerializable("previousInteractionCookies");
        // Anything that is not an ArrayList, including a missing entry, resets the history to an
        // empty list.
        if(ps instanceof ArrayList) {
            previousInteractionCookies = (ArrayList<String>) ps;
        } else {
            previousInteractionCookies = new ArrayList<String>();
        }
    }

    public void saveTokens(Bundle outState) {
        outState.putString("accessToken", accessToken);
        outState.putString("interactionCookie", interactionCookie);
        outState.putSerializable("previousInteractionCookies", previousInteractionCookies);
    }
}
