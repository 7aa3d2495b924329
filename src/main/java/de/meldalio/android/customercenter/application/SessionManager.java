/*
 * Keeps in-memory session state in one lazily created instance. It records whether an app update
 * was displayed, whether a contract update is running or needed, and how many invoice item loads
 * are in progress. Only getInstance and hasInstance are synchronized.
 */
package de.meldalio.android.customercenter.application;

import com.meldalio.util.LogUtils;

public class SessionManager {

    /**
     * Created on the first getInstance call; hasInstance reports whether it exists without
     * creating it.
     */
    private static SessionManager INSTANCE;

    static public synchronized SessionManager getInstance() {
        if ( INSTANCE == null ) {
            INSTANCE = new SessionManager();
        }

        return INSTANCE;
    }

    static public synchronized boolean hasInstance() {
        return (INSTANCE != null);
    }

    private boolean isAppUpdateDisplayed = false;
    private boolean isUpdateContractsRunning = false;
    private boolean isUpdateInvoiceOverviewRunning = false;
    private int numInvoiceItemsRunning;
    /**
     * Starts true, so updateContractsNeeded returns true until the flag is cleared or an update is
     * marked running.
     */
    private boolean needUpdateContracts = true;

    public void increaseNumInvoiceItemsRunning() {
        this.numInvoiceItemsRunning++;
    }

    public void decreaseNumInvoiceItemsRunning() {
        // Going below zero is logged but not corrected: from 0 a decrease gives -1, one increase
        // then gives 0, and isGetInvoiceItemsRunning stays false.
        this.numInvoiceItemsRunning--;
        if( this.numInvoiceItemsRunning < 0) {
            LogUtils.logErrorMessage(SessionManager.class.getSimpleName(), "invalid call to decreaseNumInvoiceItemsRunning");
        }
    }

    public boolean isAppUpdateDisplayed() {
        return isAppUpdateDisplayed;
    }

    public boolean isGetInvoiceItemsRunning() {
        return numInvoiceItemsRunning > 0;
    }

    public boolean isUpdateContractsRunning() { return isUpdateContractsRunning; }

    /**
     * Returns the three flags to their initial values; the invoice item counter is left unchanged.
     */
    public void resetSession() {
        isAppUpdateDisplayed = false;
        isUpdateContractsRunning = false;
        needUpdateContracts = true;
    }

    public void setAppUpdateDisplayed(boolean appUpdateDisplayed) {
        isAppUpdateDisplayed = appUpdateDisplayed;
    }

    public void setNeedUpdateContracts(boolean needUpdateContracts) {
        this.needUpdateContracts = needUpdateContracts;
    }

    public void setUpdateContractsRunning(boolean updateContracsRunning) {
        this.isUpdateContractsRunning = updateContracsRunning;
    }

    public boolean updateContractsNeeded() {
        // True only when an update is flagged and none is currently running.
        return needUpdateContracts && !isUpdateContractsRunning;
    }
}
