/*
 * Holds one invoice sum entry: a title, a color int, an amount boxed as Double so it may be null,
 * the row id passed in as cursorLong, and whether it has an invoice item position.
 */
package de.meldalio.android.customercenter.invoices.view;

public class InvoiceSumsItem {
    Double amount;
    int color;
    String title;
    long dbId;
    boolean hasInvoiceItemPosition = false;

    public InvoiceSumsItem(String title, int color, Double amount, long cursorLong, boolean hasInvoieItemPos) {
        this.amount = amount;
        this.color = color;
        this.title = title;
        this.hasInvoiceItemPosition = hasInvoieItemPos;
        this.dbId = cursorLong;
    }

    public Double getAmount() {
        return amount;
    }

    public int getColor() {
        return color;
    }

    public boolean getHasInvoiceItemPosition() {
        return hasInvoiceItemPosition;
    }
    public long getId() {
        return dbId;
    }

    public String getTitle() {
        return title;
    }
}
