/*
 * Defines the texts of the confirmation dialog shown before closing for start points whose
 * closeDialog is set: title, message and both button labels. WebBrowserActivity closes on any
 * button except browserCloseDialogCancelButton.
 */
package de.meldalio.android.customercenter.view.webbrowser;

public enum WebBrowserCloseDialog {
    WEBSHOP("Wollen Sie den Einkauf wirklich abbrechen?", "Wenn Sie den Shop verlassen, wird der Warenkorb gelöscht.", "Einkauf fortsetzen", "Shop verlassen", true),
    CAMPAIGN("Möchten Sie die Seite wirklich verlassen?", "Wenn Sie die Seite verlassen, gehen eventuell nicht gespeicherte Daten verloren.", "Auf der Seite bleiben", "Zurück auf die Startseite", false);

    public String title;
    public String message;
    public String cancelButton;
    public String okButton;

    /**
     * Fixed per dialog: true for WEBSHOP, false for CAMPAIGN.
     */
    public boolean cancelButtonSelected;

    WebBrowserCloseDialog(String title, String message, String cancelButton, String okButton, boolean cancelButtonSelected) {
        this.title = title;
        this.message = message;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.cancelButtonSelected = cancelButtonSelected;
    }

}
