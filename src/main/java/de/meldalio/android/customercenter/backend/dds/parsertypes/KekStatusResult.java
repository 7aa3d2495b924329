/*
 * Extends BackendResult with one public flag, kekRenew, which is false unless set.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class KekStatusResult extends BackendResult {

    public boolean kekRenew;
}
