package de.eltavan.empathy.sdk;

/**
 * Empathy EmpathyWebView Attach Callback Prototype.
 */
public interface OnAttach{
    /**
     * No-argument callback registered through IEmpathySDK.setOnAttach.
     */
    void onAttach();
}
