/*
 * A callback invoked with a LayoutChanged value when the layout changes.
 */
package de.eltavan.empathy.sdk;

public interface OnLayoutChangeHandler {
    void invoke(LayoutChanged changed);
}
