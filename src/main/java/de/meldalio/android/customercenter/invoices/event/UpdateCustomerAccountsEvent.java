/*
 * Immutable carrier that hands a list of customer accounts to subscribers as an UpdateEvent; the
 * constructor keeps the list reference as passed, so later changes to that list show through in
 * the event.
 */
package de.meldalio.android.customercenter.invoices.event;

import java.util.List;

import de.meldalio.android.customercenter.backend.dds.parsertypes.CustomerAccountType;
import de.meldalio.android.customercenter.event.UpdateEvent;

/**
 * The customer accounts that the app holds, posted by CustomerAccountModel.
 */
public class UpdateCustomerAccountsEvent extends UpdateEvent {
    public final List<CustomerAccountType> customerAccountsList;

    public UpdateCustomerAccountsEvent(List<CustomerAccountType> customerAccountsList) {
        this.customerAccountsList = customerAccountsList;
    }
}
