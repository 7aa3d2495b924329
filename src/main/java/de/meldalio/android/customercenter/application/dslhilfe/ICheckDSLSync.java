/*
 * Callback for a DSL sync check, with a separate method for each outcome.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

public interface ICheckDSLSync extends ITR064Base {

    void onDSLSynced();

    void onNoDSLSync();

}
