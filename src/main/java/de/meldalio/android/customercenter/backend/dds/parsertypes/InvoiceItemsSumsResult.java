/*
 * Result holder for invoice sums: a Message with a return code and message text, and a list of
 * ReoSumsPosition entries. Both fields have no initializer, so they start as null and are exposed
 * read-only through getters.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import java.util.List;

public class InvoiceItemsSumsResult extends BackendResultWithErrorCodes {

    private Message message;

    public Message getMessage() {
        return message;
    }

    private List<ReoSumsPosition> invoiceSumsPositionList;

    public List<ReoSumsPosition> getInvoiceSumsPositionList() {
        return invoiceSumsPositionList;
    }

    class Message {
        private String returnCode;
        private String messageText;

        public String getMessageText() {
            return messageText;
        }

        public String getReturnCode() {
            return returnCode;
        }
    }
}
