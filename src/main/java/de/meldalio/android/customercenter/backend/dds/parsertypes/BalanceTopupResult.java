/*
 * Result carrying a top-up URL and id on top of its parent type's fields.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class BalanceTopupResult extends BackendResultWithErrorCodes {

    public String topupURL;

    public String topupId;

}
