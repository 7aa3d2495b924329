/*
 * Wraps one Device, created eagerly so device starts non-null.
 */
package de.meldalio.android.customercenter.backend.teqcycle;

public class DeviceInfo {

    public Device device = new Device();
}
