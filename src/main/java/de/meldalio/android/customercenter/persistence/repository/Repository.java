/*
 * Keeps the app's in-memory customer data (contracts, orders, document lists, customer accounts,
 * call forwardings, bank data, editorial content, key/value infos, recommendations, messages and
 * login hints) for lookup by repositoryId or other keys. Each list field is guarded by locking on
 * the list object itself, and setters clear and refill that same instance, so the lock object
 * stays fixed; list getters mostly hand out snapshot copies. Editorial content is guarded by the
 * EditorialContentResult class lock, while recommendations, messages and login hints are plain
 * fields with no locking. clear() resets most session data plus tracking and marketing state.
 */
package de.meldalio.android.customercenter.persistence.repository;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BankDataListType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.CustomerAccountType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.EditorialContentResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.LoginHints;
import de.meldalio.android.customercenter.backend.dds.parsertypes.OrdersType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.RedirectionStatusResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocListType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoSumsPosition;
import de.meldalio.android.customercenter.model.MarketingModel;
import de.meldalio.android.customercenter.persistence.types.CallForwardingMode;
import de.meldalio.android.customercenter.persistence.types.CallForwardingType;
import de.meldalio.android.customercenter.persistence.types.ContractSource;
import de.meldalio.android.customercenter.persistence.types.Message;
import de.meldalio.android.customercenter.persistence.types.Recommendation;
import de.meldalio.android.customercenter.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Repository {

    /**
     * Keys under which values are stored in generalInfos through setGeneralInfo and
     * getGeneralInfo; isMagenta1 reads KEY_CONTRACTTYPE.
     */
    public final static String KEY_CONTRACTTYPE = "dashboardCardType";
    public final static String KEY_CONTRACT_LOGIN_TOID = "login_toid";
    public final static String KEY_CONTRACT_MASTER = "master";
    public final static String KEY_CONTRACT_REO = "reo";

    /**
     * These list instances double as their own locks; setters clear and refill them in place so
     * every thread keeps locking the same object.
     */
    private List<ContractType> contracts = new ArrayList<>();
    private List<OrdersType> orders = new ArrayList<>();
    private List<ReoDocListType> reoDocLists = new ArrayList<>();
    private List<CustomerAccountType> customerAccountList = new ArrayList<>();
    private List<RedirectionStatusResult.ForwardType> callForwardings = new ArrayList<>();
    private List<BankDataListType> bankData = new ArrayList<>();
    /**
     * Guarded by the EditorialContentResult class lock, not by this repository.
     */
    private EditorialContentResult editorialContent;
    private List<Recommendation> recommendations = new ArrayList<>();
    private List<Message> messages = new ArrayList<>();
    private LoginHints loginHints;

    /**
     * Guarded by locking on the map itself.
     */
    private Map<String, String> generalInfos = new HashMap<>();

    public Repository() {
    }

    public void clearBankData() {
        synchronized (bankData) {
            bankData.clear();
        }
    }

    /**
     * Replaces the content: clears first, so a null argument leaves the list empty, then copies
     * the entries and calls validate on each; the nested clearBankData takes the same monitor
     * again, which Java's reentrant locks allow.
     */
    public void setBankData(List<BankDataListType> bankData) {

        synchronized (this.bankData) {
            clearBankData();
            if (bankData == null) {
                return;
            }

            this.bankData.addAll(bankData);

            for (BankDataListType bankDataListType : this.bankData)
                bankDataListType.validate();
        }
    }

    /**
     * Returns a snapshot copy so callers can iterate without the lock; the entries are the same
     * objects, only the list is new.
     */
    public List<BankDataListType> getBankData() {
        synchronized (bankData) {
            return new ArrayList<>(bankData);
        }
    }

    /**
     * Linear search by repositoryId returning the first match or null, the pattern the other ById
     * lookups follow too.
     */
    public BankDataListType getBankDataById(long id) {
        synchronized (bankData) {
            for (BankDataListType bankDataListType : bankData) {
                if (bankDataListType.repositoryId == id) {
                    return bankDataListType;
                }
            }
            return null;
        }
    }

    /**
     * Searches the contracts nested in every bank data entry and returns the first whose
     * repositoryId matches, else null.
     */
    public BankDataListType.BankDataContractType getBankDataContractById(long id) {
        synchronized (bankData) {
            for (BankDataListType bankDataListType : bankData) {
                for (BankDataListType.BankDataContractType bankDataContractType : bankDataListType.getAllContracts()) {
                    if (bankDataContractType.repositoryId == id) {
                        return bankDataContractType;
                    }
                }
            }
            return null;
        }
    }

    public void setEditorialContent(EditorialContentResult editorialContent) {
        synchronized (EditorialContentResult.class) {
            this.editorialContent = editorialContent;
        }
    }

    /**
     * This accessor and the three that follow return null, not an empty list, while no editorial
     * content has been set.
     */
    public List<EditorialContentResult.TopicDialogMappingType> getAllTopicDialogMappings() {
        synchronized (EditorialContentResult.class) {
            if (editorialContent != null) {
                return editorialContent.getTopicDialogMappings();
            }
            return null;
        }
    }

    public List<EditorialContentResult.FAQType> getAllFaqs() {
        synchronized (EditorialContentResult.class) {
            if (editorialContent != null) {
                return editorialContent.getFaqs();
            }
            return null;
        }
    }

    public List<EditorialContentResult.ContactType> getAllContacts() {
        synchronized (EditorialContentResult.class) {
            if (editorialContent != null) {
                return editorialContent.getContacts();
            }
            return null;
        }
    }

    public List<EditorialContentResult.HelpTextInvoiceItemsType> getHelpTextInvoiceItems() {
        synchronized (EditorialContentResult.class) {
            if (editorialContent != null) {
                return editorialContent.getHelpTextInvoiceItems();
            }
            return null;
        }
    }

    /**
     * The key must be non-null since key.equals is called on it; returns the first snippet whose
     * id equals the key, or null when none matches or no content is set.
     */
    public EditorialContentResult.SnippetType getSnippetByKey(String key) {
        synchronized (EditorialContentResult.class) {
            if (editorialContent != null) {
                for (EditorialContentResult.SnippetType snippet : editorialContent.getSnippeds()) {
                    if (key.equals(snippet.id)) {
                        return snippet;
                    }
                }
            }
            return null;
        }
    }

    public void clearCallForwardings() {
        synchronized (callForwardings) {
            callForwardings.clear();
        }
    }

    /**
     * Removes in place through the iterator, which avoids ConcurrentModificationException; it
     * matches on primaryPhoneNumber, whereas getCallForwardingsForPhoneNumber compares
     * phoneNumber. The argument must be non-null.
     */
    public void clearCallForwardingsForPhoneNumber(String phoneNumber) {
        synchronized (callForwardings) {
            Iterator<RedirectionStatusResult.ForwardType> forwardTypes = callForwardings.iterator();
            while(forwardTypes.hasNext()) {
                RedirectionStatusResult.ForwardType forwardType = forwardTypes.next();
                if(phoneNumber.equals(forwardType.primaryPhoneNumber))
                    forwardTypes.remove();
            }
        }
    }

    /**
     * Returns the call forwardings whose phone number matches the given one,
     * leaving out those in ringing mode and those of offline or parallel-call type.
     */
    public List<RedirectionStatusResult.ForwardType> getCallForwardingsForPhoneNumber(String phoneNumber) {
        // Built fresh on each call, so callers may change the result without touching the stored
        // forwardings.
        List<RedirectionStatusResult.ForwardType> types = new ArrayList<RedirectionStatusResult.ForwardType>();
        synchronized (callForwardings) {
            for (RedirectionStatusResult.ForwardType callForwardingType : callForwardings) {
                if(phoneNumber.equals(callForwardingType.phoneNumber)) {
                    // Mode and type ids are compared with enum ordinals, so reordering the
                    // constants of CallForwardingMode or CallForwardingType changes which entries
                    // pass.
                    if(callForwardingType.modeId != CallForwardingMode.RINGING.ordinal()) {
                        if(callForwardingType.typeId == CallForwardingType.OFFLINE.ordinal() ||
                           callForwardingType.typeId == CallForwardingType.PARALLEL_CALL.ordinal())
                            continue;

                        types.add(callForwardingType);
                    }
                }

            }
            return types;
        }
    }

    /**
     * Appends without removing duplicates, so a reload should clear first; a null list makes
     * addAll throw NullPointerException.
     */
    public void addCallForwardings(List<RedirectionStatusResult.ForwardType> callForwardings) {
        synchronized (this.callForwardings) {
            this.callForwardings.addAll(callForwardings);
        }
    }

    public void clearReoDocLists() {
        synchronized (reoDocLists) {
            reoDocLists.clear();
        }
    }

    /**
     * Null is ignored; otherwise the list is validated and appended, adding to rather than
     * replacing what is stored.
     */
    public void addReoDocList(ReoDocListType reoDocList) {
        if (reoDocList == null)
            return;

        synchronized (reoDocLists) {
            reoDocList.validate();
            reoDocLists.add(reoDocList);
        }
    }

    public List<ReoDocListType> getReoDocLists() {
        synchronized (reoDocLists) {
            return new ArrayList<>(reoDocLists);
        }
    }

    /**
     * Searches every document of every list for a sums position with this repositoryId while
     * holding the reoDocLists lock; the two overloads below take no lock and work only on the list
     * or document they are given.
     */
    public ReoSumsPosition getReoSumsPosition(long id) {
        synchronized (reoDocLists) {
            for (ReoDocListType reoDocList : reoDocLists) {
                ReoSumsPosition position = getReoSumsPosition(id, reoDocList);

                if (position != null)
                    return position;
            }
            return null;
        }
    }

    public ReoSumsPosition getReoSumsPosition(long id, ReoDocListType reoDocList) {
        for (ReoDocumentType reoDoc : reoDocList.getReoDocumentList()) {
            ReoSumsPosition position = getReoSumsPosition(id, reoDoc);

            if (position != null)
                return position;
        }
        return null;
    }

    public ReoSumsPosition getReoSumsPosition(long id, ReoDocumentType reoDoc) {
        for (ReoSumsPosition position : reoDoc.reoItemSums) {
            if (id == position.repositoryId)
                return position;
        }
        return null;
    }

    public ReoDocListType getReoDocListById(long id) {
        synchronized (reoDocLists) {
            for (ReoDocListType reoDocList : reoDocLists) {
                if (reoDocList.repositoryId == id) {
                    return reoDocList;
                }
            }
            return null;
        }
    }

    /**
     * Returns the first document, across all lists, whose repositoryId matches, or null.
     */
    public ReoDocumentType getReoDocTypeById(long id) {
        synchronized (reoDocLists) {
            for (ReoDocListType reoDocList : reoDocLists) {
                for (ReoDocumentType reoDoc : reoDocList.getReoDocumentList()) {
                    if (reoDoc.repositoryId == id) {
                        return reoDoc;
                    }
                }
            }
            return null;
        }
    }

    /* Helper methods for customer accounts and documents */
    public void clearCustomerAccountList() {
        synchronized (customerAccountList) {
            customerAccountList.clear();
        }
    }

    /**
     * Overwrites every stored account with the same customer account number by the given one; when
     * none matches nothing is added. Stored accounts must have a non-null number, since equals is
     * called on it.
     */
    public void setCustomerAccountArchive(CustomerAccountType customerAccount) {
        synchronized (customerAccountList) {
            for (int i = 0; i < customerAccountList.size(); i++) {
                if (customerAccountList.get(i).getCustomerAccountNumber().equals(customerAccount.getCustomerAccountNumber())) {
                    customerAccountList.set(i, customerAccount);
                }
            }
        }
    }

    /**
     * Clears, then copies the given accounts; null leaves the list empty, and no validate step
     * runs here.
     */
    public void setCustomerAccountList(List<CustomerAccountType> customerAccountList) {

        synchronized (this.customerAccountList) {
            clearCustomerAccountList();
            if (customerAccountList == null) {
                return;
            }
            this.customerAccountList.addAll(customerAccountList);
        }
    }

    public List<CustomerAccountType> getCustomerAccountList() {
        synchronized (customerAccountList) {
            return new ArrayList<>(customerAccountList);
        }
    }
    /* End of helper methods for customer accounts and documents */

    public void clearOrders() {
        synchronized (orders) {
            orders.clear();
        }
    }

    /**
     * Holds the repository's own lock as well as the orders lock while copying; the other order
     * methods take only the list lock.
     */
    public synchronized List<OrdersType> getOrders() {
        synchronized (orders) {
            return new ArrayList<>(orders);
        }
    }

    /**
     * Same clear, copy and validate sequence as setBankData; null leaves no orders.
     */
    public void setOrders(List<OrdersType> orders) {

        synchronized (this.orders) {
            clearOrders();
            if (orders == null) {
                return;
            }

            this.orders.addAll(orders);

            for (OrdersType ordersType : this.orders)
                ordersType.validate();
        }
    }

    public OrdersType getOrderById(long id) {
        synchronized (orders) {
            for (OrdersType orderType : orders) {
                if (orderType.repositoryId == id) {
                    return orderType;
                }
            }
            return null;
        }
    }

    public void clearContracts() {
        synchronized (contracts) {
            contracts.clear();
        }
    }

    public void clearGeneralInfos() {
        synchronized (generalInfos) {
            generalInfos.clear();
        }
    }

    public synchronized List<ContractType> getContracts() {
        synchronized (contracts) {
            return new ArrayList<>(contracts);
        }
    }

    /**
     * Null is ignored; a contract added here is not validated, unlike those passed to
     * setContracts.
     */
    public void addContract(ContractType contract) {
        if (contract == null)
            return;

        synchronized (contracts) {
            contracts.add(contract);
        }
    }

    /**
     * Replaces all contracts; null leaves the list empty, and each stored contract is validated
     * after copying.
     */
    public void setContracts(List<ContractType> contracts) {
        synchronized (this.contracts) {
            clearContracts();
            if (contracts == null) {
                return;
            }
            this.contracts.addAll(contracts);

            for (ContractType contractType : this.contracts)
                contractType.validate();
        }
    }

    public ContractType getContractById(long id) {
        synchronized (contracts) {
            for (ContractType contractType : contracts) {
                if (contractType.repositoryId == id) {
                    return contractType;
                }
            }
            return null;
        }
    }

    /**
     * Collects, into a new list, the contracts whose source id equals the FIXED_LINE ordinal and
     * that have a non-empty phone number.
     */
    public List<ContractType> getCallForwardingContracts() {
        List<ContractType> types = new ArrayList<ContractType>();
        synchronized (contracts) {
            for (ContractType callForwardingType : contracts) {
                if(callForwardingType.contractSourceId == ContractSource.FIXED_LINE.ordinal() && !StringUtils.isEmpty(callForwardingType.phoneNumber))
                    types.add(callForwardingType);
            }
            return types;
        }
    }

    /**
     * Returns the first contract flagged retrievedBySim, or null.
     */
    public synchronized ContractType getContractForSim() {
        synchronized (contracts) {
            for (ContractType contractType : contracts) {
                if (contractType.retrievedBySim) {
                    return contractType;
                }
            }
            return null;
        }
    }

    /**
     * Both contractId and source id must match; equals is called on each stored contractId, so
     * stored contracts need a non-null one.
     */
    public ContractType getContractByContractIdAndSource(String contractId, int contractSourceId) {
        synchronized (contracts) {
            for (ContractType contractType : contracts) {
                if (contractType.contractId.equals(contractId) && contractType.contractSourceId == contractSourceId) {
                    return contractType;
                }
            }
            return null;
        }
    }

    /**
     * An existing key is overwritten with the new info.
     */
    public void setGeneralInfo(String key, String info) {
        synchronized (generalInfos) {
            generalInfos.put(key, info);
        }
    }

    /**
     * Null when the key was never set or after clearGeneralInfos.
     */
    public String getGeneralInfo(String key) {

        synchronized (generalInfos) {
            return generalInfos.get(key);
        }
    }

    /**
     * True only when the stored contract-type info equals the literal ignoring case; a missing
     * value gives false.
     */
    public boolean isMagenta1() {
        String type = getGeneralInfo(Repository.KEY_CONTRACTTYPE);
        return type != null && type.equalsIgnoreCase("MagentaEINS");
    }

    /**
     * Returns the live list without locking or copying, so callers share the stored object.
     */
    public List<Recommendation> getRecommendations() {
        return recommendations;
    }

    public void setRecommendations(List<Recommendation> recommendations) {
        this.recommendations = recommendations;
    }

    public List<Message> getMessages() {
        return messages;
    }

    /**
     * Stores the given list itself, and getMessages and deleteMessages then work on that same
     * object.
     */
    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    /**
     * Empties whatever list setMessages last stored, so anyone holding it sees it emptied; that
     * list must not be null.
     */
    public void deleteMessages() {
        messages.clear();
    }

    /**
     * Clears contracts, orders, document lists, customer accounts, call forwardings, general infos
     * and login hints, and resets tracking and marketing state; bank data, editorial content,
     * recommendations and messages are left as they are.
     */
    public void clear() {
        clearContracts();
        clearOrders();
        clearReoDocLists();
        clearCustomerAccountList();
        clearCallForwardings();
        clearGeneralInfos();
        App.getModule().getTrackingManager().resetSentPixel();
        MarketingModel.INSTANCE.reset();
        clearLoginHints();
    }

    public LoginHints getLoginHints() {
        return loginHints;
    }

    public void setLoginHints(LoginHints loginHints) {
        this.loginHints = loginHints;
    }

    private void clearLoginHints() {
        this.loginHints = null;
    }
}
