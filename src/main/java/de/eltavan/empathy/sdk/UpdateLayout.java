package de.eltavan.empathy.sdk;

/**
 * Used with some {@link EmpathySDK} methods in order to tell if the
 * layout shall be updated right away or not.
 */
public enum UpdateLayout {
    /**
     * Do not update the layout. Use {@link IEmpathySDK#refreshLayout()}
     * in order to keep the graphical user interface in sync with the used configuration.
     */
    No,
    /**
     * Update the layout.
     */
    Yes
}
