package de.eltavan.empathy.sdk;

/**
 * Which camera to use by the app.
 */
public enum EmpathyCamera
{
    Default,
    Front,
    Back
}
