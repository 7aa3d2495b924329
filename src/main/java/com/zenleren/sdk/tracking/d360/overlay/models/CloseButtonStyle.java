/*
 * Colour variants selecting which close-button drawables are applied.
 */
package com.zenleren.sdk.tracking.d360.overlay.models;

public enum CloseButtonStyle {
    LIGHT,
    DARK;
}
