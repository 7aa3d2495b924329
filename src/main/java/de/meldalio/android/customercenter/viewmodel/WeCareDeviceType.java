/*
 * Enum with two constants, CURRENT and OTHER, and no fields or methods.
 */
package de.meldalio.android.customercenter.viewmodel;

public enum  WeCareDeviceType {
    CURRENT,
    OTHER
}
