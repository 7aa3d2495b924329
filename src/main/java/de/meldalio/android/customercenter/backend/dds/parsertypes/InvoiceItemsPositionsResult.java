/*
 * Result holder for invoice positions: a Message with return code and text, plus a list of
 * PositionGroup entries. Each PositionGroup bundles a group-by value, one ReoSumsPosition with its
 * sums, and the ReoInvoicePosition items belonging to that group. Values are read through getters
 * only, since the class has no setters.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import java.util.List;

public class InvoiceItemsPositionsResult extends BackendResultWithErrorCodes {

    private Message message;

    public Message getMessage() {
        return message;
    }

    private List<PositionGroup> positionGroupList;

    public List<PositionGroup> getPositionGroupList() {
        return positionGroupList;
    }

    public static class PositionGroup {
        String groupByValue;
        public ReoSumsPosition sumsPosition;
        private List<ReoInvoicePosition> invoicePositionsList;

        public String getGroupByValue() {
            return groupByValue;
        }
        public List<ReoInvoicePosition> getInvoicePositionsList() {
            return invoicePositionsList;
        }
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
