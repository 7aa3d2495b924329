/*
 * Callback told whether a player switched into or out of fullscreen.
 */
package de.meldalio.android.magentaservice.fragment;

public interface YoutubePlayerFullscreenListener {

    void onFullscreen(boolean fullscreen);
}
