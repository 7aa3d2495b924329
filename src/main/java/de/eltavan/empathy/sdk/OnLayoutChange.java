package de.eltavan.empathy.sdk;

/**
 * Empathy EmpathyWebView LayoutUpdate Callback Prototype.
 */
public interface OnLayoutChange {
    /**
     * Receives OnLayoutParams holding the video layout, the renderer and the avatar view.
     */
    void onLayoutChange(OnLayoutParams param);
}
