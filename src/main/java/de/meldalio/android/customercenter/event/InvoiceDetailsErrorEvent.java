/*
 * Carries a title and a message for an invoice details error, both stored as given, including
 * null.
 */
package de.meldalio.android.customercenter.event;

public class InvoiceDetailsErrorEvent {
    public String title;
    public String message;

    public InvoiceDetailsErrorEvent(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
