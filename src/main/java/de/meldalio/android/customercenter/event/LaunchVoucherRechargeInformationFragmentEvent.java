package de.meldalio.android.customercenter.event;

/**
 * Carries no data. Opens the voucher recharge information fragment.
 */
public class LaunchVoucherRechargeInformationFragmentEvent {
    //Event without parameters
}
