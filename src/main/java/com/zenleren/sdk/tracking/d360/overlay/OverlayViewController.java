/*
 * Callbacks through which D360OverlayActivity hands an overlay's lifecycle to a type-specific view
 * chosen by OverlayFactory: opened from onCreate, closed from onDestroy, back-pressed from
 * onBackPressed.
 */
package com.zenleren.sdk.tracking.d360.overlay;

import com.zenleren.sdk.tracking.d360.overlay.models.Overlay;

public interface OverlayViewController {

    void onOverlayOpened(D360OverlayActivity activity, Overlay overlay);
    void onOverlayClosed(D360OverlayActivity activity, Overlay overlay);
    void onOverlayClicked(Overlay overlay);
    void onOverlayBackPressed(Overlay overlay);
    void onOverlayError(Overlay overlay, String message);

}
