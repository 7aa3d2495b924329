/*
 * Forwards error-tracking events to an optional ITrackPixel handler and drops each event when none
 * was given.
 */
package de.meldalio.tr064communication.base;

import de.meldalio.tr064communication.interfaces.base.ITrackPixel;

public class TrackingManager {

    /**
     * Stays null with the no-argument constructor; every track method checks it before calling.
     */
    ITrackPixel mTrackPixelHandler;



    /**
     * Leaves tracking disabled.
     */
    public TrackingManager(){

    }

    public TrackingManager(ITrackPixel trackPixel){
        mTrackPixelHandler = trackPixel;
    }

    public void trackSecurityPortFailed(String site) {
        if (mTrackPixelHandler != null) {
            mTrackPixelHandler.onTrackSecurityPortFailed(site);
        }
    }

    /**
     * V1 methods pass error type, button and site; the V2 methods add an error description.
     */
    public void trackV1NetworkError(String errorType, String button, String site) {
        if (mTrackPixelHandler != null) {
            mTrackPixelHandler.onTrackV1NetworkError(errorType, button, site);
        }
    }

    public void trackV1FaultError(String errorType, String button, String site) {
        if (mTrackPixelHandler != null) {
            mTrackPixelHandler.onTrackV1FaultError(errorType, button, site);
        }
    }

    public void trackV2NetworkError(String errorType, String errorDescription, String button, String site) {
        if (mTrackPixelHandler != null) {
            mTrackPixelHandler.onTrackV2NetworkError(errorType, errorDescription, button, site);
        }
    }

    public void trackV2FaultError(String errorType, String errorDescription, String button, String site) {
        if (mTrackPixelHandler != null) {
            mTrackPixelHandler.onTrackV2FaultError(errorType, errorDescription, button, site);
        }
    }

}
