/*
 * Result holder for the invoice overview that keeps ReoDocListType entries in two lists, one for
 * fixed line and one for mobile, next to a Message with a return code and text. InvoiceError is a
 * separate value type bundling an error code, an end-user message and a details string.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import java.util.List;

public class InvoiceOverviewResult extends BackendResultWithErrorCodes {

    private Message message;

    public Message getMessage() {
        return message;
    }

    /**
     * Both document lists start as null and their getters return them unchanged, so callers check
     * for null before iterating.
     */
    private List<ReoDocListType> reoDocumentListFixedLine;

    public List<ReoDocListType> getReoDocumentListFixedLine() {
        return reoDocumentListFixedLine;
    }

    private List<ReoDocListType> reoDocumentListMobile;

    public List<ReoDocListType> getReoDocumentListMobile() {
        return reoDocumentListMobile;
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

    /**
     * InvoiceError is a non-static inner class, so constructing one needs an enclosing
     * InvoiceOverviewResult instance.
     */
    public class InvoiceError {
        private String code = "INOV000";
        private String endUserMessage = "Leider konnten Ihre Rechnungsdaten nicht geladen werden.";
        private String details = "";

        public InvoiceError(String code, String endUserMessage, String details) {
            this.code = code;
            this.endUserMessage = endUserMessage;
            this.details = details;
        }

        public String getCode() {
            return code;
        }

        public String getDetails() {
            return details;
        }

        public String getEndUserMessage() {
            return endUserMessage;
        }
    }
}
