package de.meldalio.android.customercenter.view.webbrowser;

/**
 * Das Ergebnis des Schließvorgangs mit dem die aufrufende Komponente weiterarbeiten kann.
 */
public enum WebBrowserResult {
    CLOSED_BY_USER,
    CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE,
    ERROR,
    ADD_CONTRACT
}
