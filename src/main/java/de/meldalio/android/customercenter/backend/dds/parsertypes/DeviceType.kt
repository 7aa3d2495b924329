package de.meldalio.android.customercenter.backend.dds.parsertypes

/**
 *
 * This class represents a device type in DDS, inheriting from BackendResultWithErrorCodes.
 * It encapsulates various attributes of a device such as category, ICCID, IMEI,
 * manufacturer, model, and photo. Additionally, each instance of this class is
 * associated with a unique repositoryId, generated using a class-level counter.
 *
 */
class DeviceType : BackendResultWithErrorCodes() {
    var category: String? = null
        private set
    var iccid: String? = null
        private set
    var imei: String? = null
        private set
    var manufacturer: String? = null
        private set
    var model: String? = null
        private set
    var photo: String? = null
        private set
    var repositoryId: Long = 0


    /**
     * Holding the class-wide lock gives each instance a distinct id, even when instances are built
     * on several threads. Ids start at 0 and rise by one per instance.
     */
    init {
        synchronized(DeviceType::class.java) {
            repositoryId = idCounter++
        }
    }

    companion object {
        /**
         * Only touched inside the synchronized block on DeviceType::class.java.
         */
        private var idCounter: Long = 0
    }
}
