/*
 * Login (OpenSession) request gathering app, device, frontend, client id, capabilities and extra
 * params; all but capabilities start null.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRawValue

import org.json.JSONObject

class LoginRequestBody : RequestBody(Command.OpenSession) {
    @JsonProperty
    var app: App? = null
    /**
     * Serialized as its toString JSON text verbatim, not as a quoted string.
     */
    @JsonRawValue
    var params: JSONObject? = null
    @JsonProperty
    var device: Device? = null
    @JsonProperty
    var frontend: Frontend? = null
    @JsonProperty
    var clientId: String? = null
    @JsonProperty
    var capabilities: Capabilities = Capabilities()
}
