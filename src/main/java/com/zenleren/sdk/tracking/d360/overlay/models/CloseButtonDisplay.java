/*
 * Modes deciding when an overlay's native close button is shown.
 */
package com.zenleren.sdk.tracking.d360.overlay.models;

public enum CloseButtonDisplay {
    ALWAYS,
    NEVER,
    PARSE;
}
