/*
 * Holds two flags for one wizard run, both starting false, plus the item that changed last. Each
 * change method sets its flag and records its Item, so getLastItemChanged names the latest setter
 * call, or null before any call.
 */
package com.zenleren.integration.infoflash.wrapper.service.softoptin;

/**
 * What the user has granted during one run of the soft opt-in wizard, and which item changed last.
 */
public class SoftOptInSessionState {

    public enum Item {
        OVERLAY_PERMISSION,
        PERSONALISED_ADVERTS_OPT_IN
    }

    private boolean mOverlayPermissionGranted;
    private boolean mPersonalisedAdsOptedIn;
    private Item mLastItemChanged;

    public Item getLastItemChanged() {
        return mLastItemChanged;
    }

    public boolean isOverlayPermissionGranted() {
        return mOverlayPermissionGranted;
    }

    public boolean isPersonalisedAdsOptedIn() {
        return mPersonalisedAdsOptedIn;
    }

    /**
     * The item is recorded even when the new value equals the old one.
     */
    public void changeOverlayPermissionGranted(boolean granted) {
        mOverlayPermissionGranted = granted;
        mLastItemChanged = Item.OVERLAY_PERMISSION;
    }

    public void changePersonalisedAdsOptedIn(boolean optedIn) {
        mPersonalisedAdsOptedIn = optedIn;
        mLastItemChanged = Item.PERSONALISED_ADVERTS_OPT_IN;
    }
}
