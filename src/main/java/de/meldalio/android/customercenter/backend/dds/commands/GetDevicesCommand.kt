/*
 * Loads the devices of a contract from the DDS service and stores them in the app repository, then
 * reports the load through DevicesLoadEvents. setContractID must be called before the call is
 * built, since getCall reads the field. A parsed result always reaches the repository, and then
 * either one error event per backend error or a single success event follows.
 */
package de.meldalio.android.customercenter.backend.dds.commands

import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.backend.dds.DDSService
import de.meldalio.android.customercenter.backend.dds.parsertypes.DeviceResult
import de.meldalio.android.customercenter.backend.dds.parsertypes.DeviceType
import de.meldalio.android.customercenter.model.DevicesLoadEvents
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode
import m.d_2
import m.t

class GetDevicesCommand : DDSBackendCommand() {

    /**
     * Passed to getDevices as is, including null if setContractID was never called.
     */
    private var contractID: String? = null


    private fun processAndPersistResponse(parseResult: DeviceResult, hintType: MaintenanceMode?) {
        writeOrdersToDatabase(parseResult.getInformationDevices())
    }

    private fun writeOrdersToDatabase(devicesList: List<DeviceType>?) {
        // A null list becomes an empty one, so setDevices is called with an empty list rather than
        // null. The elements are copied into a new mutable list of nullable elements, which is
        // what gets passed on.
        val list = devicesList ?: ArrayList<DeviceType>()
        var newList: MutableList<DeviceType?> = ArrayList<DeviceType?>()
        for (devicesListElement : DeviceType in list) {
            newList.add(devicesListElement)
        }
        val app = App.getModule()
        val repository = app.repository
        repository.setDevices(newList)
    }

    override fun getCall(): d_2<*> {
        return DDSService.getService().getDevices(contractID)
    }

    override fun onResponseParsed(response: t<*>) {
        val deviceResult = response.a() as DeviceResult
        // Devices are stored before the errors are examined, so a result with error messages still
        // reaches setDevices.
        processAndPersistResponse(deviceResult, null)
        if (deviceResult.hasErrorMessages()) {
            for (t in deviceResult.getErrors()) {
                DevicesLoadEvents.postError(createBackendCommandErrorEvent(t.getCode(), t.getHeadline(), t.getEndUserMessage()))
            }
        } else {
            DevicesLoadEvents.postSuccess()
        }
    }

    override fun onErrorResponse(statusCode: Int, throwable: Throwable, response: t<*>) {
        // Every error response is reported with ErrorResponseCode.HTTP_500 alongside response.d().
        // statusCode and throwable are not read.
        DevicesLoadEvents.postError(createBackendCommandErrorEventFromErrorBody(response.d(), ErrorResponseCode.HTTP_500))
    }

    fun setContractID(contractID: String?) {
        this.contractID = contractID
    }
}
