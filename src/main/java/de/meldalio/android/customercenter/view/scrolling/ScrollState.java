package de.meldalio.android.customercenter.view.scrolling;

/**
 * The scroll position of a screen with a resizable header, and the touch that drags it.
 */
public class ScrollState {
    /** How far the content is scrolled, in pixels. */
    public int scrollOffset;
    /** The y position of the last touch event. */
    public float lastTouchY;
}
