/*
 * Describes one order with its state, dates, positions, logistics and related contracts, and
 * converts it into an Orders database entity. Dates arrive as strings, and validate parses them
 * through ISO8601Util into the matching Date fields. GetDatabaseObject parses stateDate and
 * originalOrderDate again instead of reading those Date fields. Nested inner classes model the
 * parts of an order, and most of their list getters turn a null list into an empty one. Each
 * instance takes a sequential repositoryId from a class-wide counter.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import de.meldalio.android.customercenter.persistence.types.account.Orders;
import de.meldalio.android.customercenter.util.ISO8601Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrdersType extends BackendResultWithErrorCodes{
    public String orderId;
    public String type;
    public String name;
    public String subHeading;
    public String stateDate;
    public Date stateDateParsed;
    public String state;
    public String originalOrderDate;
    public Date originalOrderDateParsed;
    public String provisioningDate;
    public Date provisioningDateParsed;
    public OrderPosition orderPositions;
    public LogisticData logisticData;


    /**
     * A null list yields a new empty list on each call without being stored, so items added to the
     * returned list are lost.
     */
    public List<Contract> getRelatedContracts() {
        return relatedContracts == null ? new ArrayList<Contract>() : relatedContracts;
    }

    private List<Contract> relatedContracts;

    /**
     * Expects stateDate and originalOrderDate to be non-null. An empty string skips parsing and
     * leaves the matching Date field unchanged, while provisioningDate is always parsed.
     */
    public void validate(){
        if(!stateDate.isEmpty()) {
            stateDateParsed = parseDate(stateDate);
        }
        if(!originalOrderDate.isEmpty()) {
            originalOrderDateParsed = parseDate(originalOrderDate);
        }
        provisioningDateParsed = parseDate(provisioningDate);
    }

    public long repositoryId;
    private static long idCounter;

    /**
     * Numbers instances 0, 1, 2 and so on in creation order; the lock keeps two threads from
     * reading the same counter value.
     */
    public OrdersType()
    {
        synchronized (getClass())
        {
            repositoryId = idCounter++;
        }
    }

    /**
     * Copies the order id, type and name. A null state is stored as an empty string, and
     * stateCategory is always set to an empty string. subHeading, positions and logistics are not
     * carried over.
     */
    public Orders GetDatabaseObject(){
        Orders dbObject = new Orders();
        dbObject.setOrderId(this.orderId);
        dbObject.setType(this.type);
        dbObject.setName(this.name);
        dbObject.setState(this.state != null ? this.state : "");
        dbObject.setStateDate(parseDate(this.stateDate));
        dbObject.setStateCategory("");
        dbObject.setOriginalOrderDate(parseDate(this.originalOrderDate));
        return dbObject;
    }

    /**
     * Returns the list itself when it is present, otherwise a new empty ArrayList that is not
     * stored.
     */
    private static <E> ArrayList<E> getList(List<E> l){
        return l == null ? new ArrayList<E>() : (ArrayList<E>)l;
    }

    private static Date parseDate(String input)
    {
        return ISO8601Util.parseDateString(input);
    }

    /**
     * Non-static inner class, like every nested type here, so its instances need an enclosing
     * OrdersType. getDeliveries turns a null list into a new empty one.
     */
    public class LogisticData
    {
        public List<FifoData> fifoData;
        public DeliveryAddress deliveryAddress;
        private List<Delivery> deliveries;

        public List<Delivery> getDeliveries() {
            return deliveries == null ? new ArrayList<Delivery>() : deliveries;
        }

        public DeliveryAddress getDeliveryAddress() {
            return deliveryAddress;
        }
    }

    public class OrderPosition
    {
        public int chargingAmount;
        public FixedOrderPosition fixedOrderPositions;
        public MobileOrderPosition mobileOrderPositions;
    }

    public class FixedOrderPosition
    {
        /**
         * Unlike the ZMP and hardware getters, the two BMP getters return the field directly and
         * can return null.
         */
        public List<String> getAddedBMPs() {
            return addedBMPs;
        }

        public List<String> getCanceledBMPs() {
            return canceledBMPs;
        }

        public List<String> getAddedZMPs() {
            return getList(addedZMPs);
        }

        public List<String> getCanceledZMPs() {
            return getList(canceledZMPs);
        }

        public List<String> getHardwareProducts() {
            return getList(hardwareProducts);
        }

        public List<String> addedBMPs;

        private List<String> addedZMPs;
        public List<String> canceledBMPs;
        private List<String> canceledZMPs;

        private List<String> hardwareProducts;
    }

    public class MobileOrderPosition
    {
        public List<Tariff> getTariffs() {
            return getList(tariffs);
        }

        public List<MSISDN> getRelatedMSISDN() {
            return getList(relatedMSISDN);
        }

        private List<Tariff> tariffs;
        private List<MSISDN> relatedMSISDN;
    }


    public class FifoData
    {
        public String deliveryWeek;
        public String weekStartDate;
        public String weekEndDate;
        public boolean prio;
    }

    public class DeliveryAddress
    {
        public String street;
        public String houseNr;
        public String city;
        public String zipCode;
        public String firstName;
        public String surName;
    }

    public class Tariff
    {
        public String[] addedOptions;
        public String[] changedOptions;
        public String[] deletedOptions;
        public String tariffDisplayName;
    }

    public class MSISDN
    {
        public String activationDate;
        public String msisdn;
        public String mnpDate;
    }

    public class Contract
    {
        public String contractId;
        public String displayPhoneNumber;
        public String tariffDisplayName;
    }

    public class OrderOption
    {
        public String optionDisplayName;
        public String optionChangeType;
    }

    public class Article
    {
        public String articleShortName;
        public int quality;
    }

    public class Delivery
    {
        public String trackingLink;
        public String deliveryNumber;
        public String packetNumber;

        public List<Article> getArticles() {
            return getList(articles);
        }

        private List<Article> articles;
    }
}
