/*
 * Carries one invoice sum position with its amounts as strings, a per-instance id taken from a
 * class-wide counter, and the position groups attached to it. getDatabaseObject copies the fields
 * into a persistence object with dot decimals, and validate rewrites the amounts in place the same
 * way. Both need non-null net and gross amounts.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import de.meldalio.android.customercenter.persistence.types.account.ReoItemsSumsPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents one sum position of an invoice ("Rechnungspositionen")
 */
public class ReoSumsPosition {

    // Unique id assigned to every instance on construction.
    public long repositoryId;
    /**
     * Shared by all instances and incremented only in the constructor, so ids start at 0 and rise
     * by one per construction within the process.
     */
    private static long idCounter;

    public String keySumType;

    public String caption;

    public String sumTypeText;

    public String netAmount;

    public String grossAmount;

    public boolean hasInvoicePos;

    public String vatRate;

    public ReoDocumentType reoDocument;

    public List<InvoiceItemsPositionsResult.PositionGroup> positionGroupList = new ArrayList<InvoiceItemsPositionsResult.PositionGroup>();

    public ReoSumsPosition() {
        // the constructor can be called from different threads
        synchronized (this.getClass()) {
            // Holding the class lock makes the read and increment one step, so two threads
            // constructing at once never receive the same id.
            this.repositoryId = idCounter++;
        }
    }

    public ReoItemsSumsPosition getDatabaseObject() {
        ReoItemsSumsPosition sumPos = new ReoItemsSumsPosition();
        sumPos.setKeySumType(keySumType);
        sumPos.setCaption(caption);
        sumPos.setSumTypeText(sumTypeText);
        // Converts to dot decimals for storage, for example "9,99" becomes "9.99". The stored
        // object gets normalised copies and the fields themselves stay unchanged.
        sumPos.setNetAmount(netAmount.replace(',', '.'));
        sumPos.setGrossAmount(grossAmount.replace(',', '.'));
        sumPos.setHasInvoicePos(hasInvoicePos);
        sumPos.setVatRate(vatRate);
        //TODO: relation to reodocument
        return sumPos;
    }

    public void validate() {
        // Calling this twice is harmless because the second pass finds no comma left to replace.
        this.netAmount = netAmount.replace(',', '.');
        this.grossAmount = grossAmount.replace(',', '.');
    }
}
