/*
 * Holds one customer account from the backend: open, cleared and all booking items, the summed
 * open amount, a debit date, a timestamp and an error message. Fields are private and read through
 * getters. Two getters parse the raw date strings on demand, and the currency getters rewrite the
 * euro sign as EUR.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomerAccountType {

    /**
     * Shared base for the three item kinds; because it is private and abstract, outside code
     * reaches it only through Item, ClearedItem and OpenItem.
     */
    private abstract static class MainItem {
        private String documentNumber;
        private String documentDate;
        private float amount;
        private String currency;


        public String getDocumentNumber() {
            return documentNumber;
        }

        public void setDocumentNumber(String documentNumber) {
            this.documentNumber = documentNumber;
        }

        public String getDocumentDate() {
            return documentDate;
        }

        public float getAmount() {
            return amount;
        }

        public String getCurrency() {
            // Replaces every euro sign with the text EUR, so "€" becomes "EUR"; currency must be
            // non-null when this is called.
            return currency.replace("€", "EUR");
        }
    }

    /**
     * Item and ClearedItem each declare their own clearingDate, while OpenItem has none.
     */
    public static class Item extends MainItem {
        private String clearingDate;
        private String itemsText;

        public String getItemsText() {
            return itemsText;
        }

        public String getClearingDate() {
            return clearingDate;
        }
    }

    public static class ClearedItem extends  MainItem {
        private String clearingDate;
        private String clearedItemsText;

        public String getClearedItemsText() {
            return clearedItemsText;
        }

        public String getClearingDate() {
            return clearingDate;
        }
    }

    public static class OpenItem extends  MainItem {
        private String openItemsText;

        public String getOpenItemsText() {
            return openItemsText;
        }
    }

    public static class SumOpenItem {
        private float amount;
        private String currency;
        /**
         * Held as received next to amount; nothing here computes one from the other.
         */
        private float invertedAmount;

        public float getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency.replace("€", "EUR");
        }

        public float getInvertedAmount() {
            return invertedAmount;
        }
    }

    private String customerAccountNumber;
    private String contractSource;
    private List<String> variantIdentifier;
    private SumOpenItem sumOpenItems;
    private List<OpenItem> openItemsList;
    private List<ClearedItem> clearedItemsList;
    private List<Item> allItemsList;
    private String dateOfAccountDebit;
    private Boolean inProcess;
    private MessageType error;
    private String timestamp;
    private String paymentMethodIBAN;

    public String getCustomerAccountNumber() {
        return customerAccountNumber;
    }

    public String getContractSource() {
        return contractSource;
    }

    public List<String> getVariantIdentifier() {
        return variantIdentifier;
    }

    public SumOpenItem getSumOpenItems() {
        return sumOpenItems;
    }

    public List<OpenItem> getOpenItemsList() {
        return openItemsList;
    }

    public List<ClearedItem> getClearedItemsList() {
        return clearedItemsList;
    }

    public List<Item> getAllItemsList() {
        return allItemsList;
    }

    public String getDateOfAccountDebitString() {
        return dateOfAccountDebit;
    }

    public Date getDateOfAccountDebitAsDate() throws ParseException {
        // Parses the stored text with the pattern yyyyMMdd, creating a new formatter on each call.
        // Text that does not match throws ParseException.
        return new SimpleDateFormat("yyyyMMdd", Locale.GERMAN).parse(dateOfAccountDebit);
    }

    public boolean isInProcess() {
        // A missing inProcess value reads as false.
        return inProcess == null ? false : inProcess.booleanValue();
    }

    public String getTimestampString() {
        return timestamp;
    }

    public Date getTimestampAsDate() throws ParseException {
        // Works like the debit date getter, with the pattern yyyyMMddHHmmss down to seconds; the
        // text is read in the device's default time zone.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.GERMAN).parse(timestamp);
    }

    public MessageType getError() {
        return error;
    }

    public String getPaymentMethodIBAN() {
        return paymentMethodIBAN;
    }
}
