/*
 * Result of a bank data change; it adds nothing to the inherited maintenance and error fields.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class ChangeBankDataResult extends BackendResultWithErrorCodes {
}
