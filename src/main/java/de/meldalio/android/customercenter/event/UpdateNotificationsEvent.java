/*
 * Extends UpdateEvent with notification data and has no constructor, so callers assign the public
 * fields after creating it.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.persistence.types.account.ReoDocument;
import de.meldalio.android.customercenter.util.SimcardLoginUtil;

/**
 * Returns notifications data fetched from backend.
 */
public class UpdateNotificationsEvent extends UpdateEvent {
    public ReoDocument singleUnreadBill;
    /**
     * Qualifies singleUnreadBill and stays false until it is assigned.
     */
    public boolean singleUnreadBillIsMobile;
    public SimcardLoginUtil.Status simcardLoginStatus;
}
