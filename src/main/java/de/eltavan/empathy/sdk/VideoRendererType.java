/*
 * Names the roles a video renderer can have: local, remote, overlay, consult and consult overlay.
 */
package de.eltavan.empathy.sdk;

public enum VideoRendererType {
    Local,
    Remote,
    Overlay,
    Consult,
    ConsultOverlay
}
