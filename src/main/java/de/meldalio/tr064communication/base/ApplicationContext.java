/*
 * Holds one shared instance carrying the Android context, the TR-064 configuration and a tracking
 * manager. Callers get it through getInstance and must call one of the init overloads before the
 * getters return non-null values. Calling init again replaces all three values.
 */
package de.meldalio.tr064communication.base;

import android.content.Context;

import de.meldalio.tr064communication.interfaces.base.ITrackPixel;

public class ApplicationContext {

    private static ApplicationContext instance;
    private Context mContext;
    private TR064Connfiguration mTR064Connfiguration;
    private TrackingManager mTrackingManager;

    public void init(Context context, TR064Connfiguration connfiguration, ITrackPixel trackPixel) {
        mContext = context;
        mTR064Connfiguration = connfiguration;
        mTrackingManager = new TrackingManager(trackPixel);
    }

    /**
     * Same as the other overload, but builds the tracking manager without a pixel tracker.
     */
    public void init(Context context, TR064Connfiguration connfiguration) {
        mContext = context;
        mTR064Connfiguration = connfiguration;
        mTrackingManager = new TrackingManager();
    }

    public static ApplicationContext getInstance() {
        if (instance == null) {
            instance = new ApplicationContext();
        }

        return instance;
    }

    public Context getContext() {
        return mContext;
    }

    public TR064Connfiguration getTR064Connfiguration() {
        return mTR064Connfiguration;
    }

    public TrackingManager getTrackingManager() {
        return mTrackingManager;
    }
}
