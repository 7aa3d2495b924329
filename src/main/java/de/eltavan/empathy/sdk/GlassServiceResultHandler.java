package de.eltavan.empathy.sdk;

/**
 * Receives the license check outcome and the fetched service result through separate calls.
 */
public interface GlassServiceResultHandler
{
    void onCheckGlassServiceLicense(boolean valid);

    void onGlassServiceResult(EmpathyGlassServiceResult empathyGlassServiceResult);
}
