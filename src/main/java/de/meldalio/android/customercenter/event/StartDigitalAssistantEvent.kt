package de.meldalio.android.customercenter.event

/**
 * The EventBus Event to start the Digital Assistant
 *
 */
class StartDigitalAssistantEvent {
    var loginParams: Map<String, String>? = null

    constructor(params: Map<String, String>?) {
        loginParams = params
    }

    /**
     * This form leaves loginParams null, so subscribers must handle a missing map.
     */
    constructor() {}
}
