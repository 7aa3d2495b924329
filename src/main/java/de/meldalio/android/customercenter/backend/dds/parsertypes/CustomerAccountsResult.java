/*
 * Wraps the customer account list of a response; the getter returns the field as is, which may be
 * null.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import java.util.List;

public class CustomerAccountsResult extends BackendResultWithErrorCodes {
    private List<CustomerAccountType> customerAccountsList;

    public List<CustomerAccountType> getCustomerAccountsList() {
        return customerAccountsList;
    }
}
