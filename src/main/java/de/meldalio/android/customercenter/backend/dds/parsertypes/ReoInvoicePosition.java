/*
 * Holds one invoice line as raw strings, readable only through getters. Only the two net amount
 * getters change the data: they turn a decimal comma into a dot, so "12,50" is returned as
 * "12.50". Every other getter returns its field unchanged.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class ReoInvoicePosition {

    String invoiceArea;
    String startDate;
    String endDate;
    String accessType;
    String accessCardNumber;
    String produktIdentifier;
    String providedServicesDescription;
    String amount;
    String vat;
    String connectionCount;
    String provider;
    String netSingleAmount;
    String netTotalAmount;
    String productFamily;
    
    
    public ReoInvoicePosition() {
    }
    

    public String getAccessCardNumber() {
        return accessCardNumber;
    }


    public String getAccessType() {
        return accessType;
    }


    public String getAmount() {
        return amount;
    }


    public String getConnectionCount() {
        return connectionCount;
    }


    public String getEndDate() {
        return endDate;
    }


    public String getInvoiceArea() {
        return invoiceArea;
    }


    public String getNetSingleAmount() {
        // The field must not be null here. replace swaps every comma in the string, so "0,19"
        // becomes "0.19".
        return netSingleAmount.replace(',', '.');
    }


    public String getNetTotalAmount() {
        // Uses the same comma to dot rule as the single amount, so a total of "1234,00" is
        // returned as "1234.00".
        return netTotalAmount.replace(',', '.');
    }


    public String getProductFamily() {
        return productFamily;
    }


    public String getProvidedServicesDescription() {
        return providedServicesDescription;
    }


    public String getProvider() {
        return provider;
    }


    public String getStartDate() {
        return startDate;
    }


    public String getVat() {
        return vat;
    }


    public String getProduktIdentifier() {
        return produktIdentifier;
    }
}
