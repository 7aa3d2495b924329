/*
 * Static facade over one CustomerAccountDataHandler: the public methods forward update, reload,
 * answer and error calls to it, and the handler's two hooks supply the request to schedule and the
 * event built from the repository's account list. The errors and detailErrors lists are separate
 * static state that other code reads and replaces through the accessors; this class only swaps
 * them through the setters and reset. Calling reset replaces the handler and both lists with fresh
 * instances, dropping whatever state the old handler held.
 */
package de.meldalio.android.customercenter.invoices.model;

import com.meldalio.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.commands.GetCustomerAccountDetailsCommand;
import de.meldalio.android.customercenter.backend.dds.commands.GetCustomerAccountsCommand;
import de.meldalio.android.customercenter.backend.dds.parsertypes.CustomerAccountType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MessageType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.invoices.event.UpdateCustomerAccountsEvent;
import de.meldalio.android.customercenter.model.DdsModelDataHandler;

/**
 * The customer accounts (balance and transactions): loads them (customerAccounts) into the
 * repository and posts them as {@link UpdateCustomerAccountsEvent}. The backend's messages about
 * the accounts, and about one account's details, are kept for the screens.
 */
public class CustomerAccountModel {

    /**
     * Replaced by reset, so every forwarding method reads this field at call time instead of
     * keeping its own reference.
     */
    private static CustomerAccountDataHandler customerAccountDataHandler = new CustomerAccountDataHandler();
    private static List<MessageType> errors = new ArrayList<>();
    private static List<MessageType> detailErrors = new ArrayList<>();

    /**
     * Synchronized on the class, so two start requests run one after the other; reload, reset and
     * the other forwarders take no lock.
     */
    public static synchronized void startUpdateViewModels() {
        customerAccountDataHandler.startUpdateViewModels();
    }

    public static void reset() {
        customerAccountDataHandler = new CustomerAccountDataHandler();
        errors = new ArrayList<>();
        detailErrors = new ArrayList<>();
    }

    public static void reload() {
        customerAccountDataHandler.reload();
    }

    /** Loads one account's details (with the archive when {@code archive} is set). */
    public static void loadDetails(String contractSource, String accountNumber, boolean archive) {
        // Fire and forget: the command is scheduled without going through the data handler, so
        // nothing here tracks whether it is pending or hands back its result.
        new GetCustomerAccountDetailsCommand(contractSource, accountNumber, archive).schedule();
    }

    public static void onDDSAnswerReceived() {
        customerAccountDataHandler.onServerAnswerReceived();
    }

    /**
     * Goes to the handler only; the errors and detailErrors lists below are not touched by this
     * call.
     */
    public static void setErrorMessage(BackendCommandErrorEvent errorEvent) {
        customerAccountDataHandler.onServerError(errorEvent);
    }

    public static List<MessageType> getErrors() {
        return errors;
    }

    /**
     * Stores the reference as passed, so a null argument makes getErrors return null until reset
     * or the next setter call.
     */
    public static void setErrors(List<MessageType> errors) {
        CustomerAccountModel.errors = errors;
    }

    public static List<MessageType> getDetailErrors() {
        return detailErrors;
    }

    /**
     * Same rule as setErrors: the list is kept as passed, null included, and is independent of the
     * account-level errors.
     */
    public static void setDetailErrors(List<MessageType> detailErrors) {
        CustomerAccountModel.detailErrors = detailErrors;
    }

    private static class CustomerAccountDataHandler extends DdsModelDataHandler {

        @Override
        protected UpdateEvent getUpdateEvent() {
            // Starting from an empty list means a repository failure still yields an event, with
            // no accounts, instead of an exception reaching the handler.
            List<CustomerAccountType> customerAccounts = new ArrayList<>();
            try {
                customerAccounts = App.getModule().getRepository().getCustomerAccountList();
            } catch (Throwable t) {
                // Any Throwable, Errors included, ends here; the empty list from above is then
                // used.
                LogUtils.logError(t);
            }
            return new UpdateCustomerAccountsEvent(customerAccounts);
        }

        @Override
        protected void sendRequest() {
            // Only schedules the backend command and returns; nothing here waits for its answer.
            new GetCustomerAccountsCommand().schedule();
        }
    }
}
