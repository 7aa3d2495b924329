package de.meldalio.tr064communication.domain;

/**
 * A router the search found but no supported router type matches. Nothing marks it as an old
 * model, so it counts as one whose firmware is not supported.
 */
public class UnsupportedRouter extends Router {

    public boolean isAncient() {
        return false;
    }
}
