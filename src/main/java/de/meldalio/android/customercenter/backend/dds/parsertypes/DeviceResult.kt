package de.meldalio.android.customercenter.backend.dds.parsertypes

/**
 *
 * Represents the result of a device-related operation in DDS. It inherits from
 * BackendResultWithErrorCodes, thereby capturing both the successful operation details
 * and any error codes.
 *
 */
class DeviceResult : BackendResultWithErrorCodes() {
    /**
     * Null until assigned. The setter is internal, so only code in this module can replace the
     * list.
     */
    var informationDevices : MutableList<DeviceType>? = null
        internal set
}
