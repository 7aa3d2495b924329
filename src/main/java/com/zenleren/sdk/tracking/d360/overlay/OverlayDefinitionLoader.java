/*
 * Loads an overlay's content before it is shown; OverlayController treats null or empty result
 * data as a failure.
 */
package com.zenleren.sdk.tracking.d360.overlay;

import com.zenleren.sdk.tracking.d360.overlay.models.Overlay;
import com.zenleren.sdk.tracking.d360.overlay.models.OverlayPreloadDataResult;

public interface OverlayDefinitionLoader {
    OverlayPreloadDataResult preloadOverlay(Overlay overlay);
}
