/*
 * Assistant reply read from JSON, where status and isNewSession are non-null and have no default.
 * The output list, vaSessionId, applicationUrl, version and statusDescription are marked not
 * required and default to null.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.v3

import com.fasterxml.jackson.annotation.JsonProperty

data class AssistantResponse(
  @JsonProperty("status")
  val status: Int,
  @JsonProperty(value = "outputList", required = false)
  val outputList: List<OutputList>? = null,
  @JsonProperty(value = "vaSessionId", required = false)
  val vaSessionId: String? = null,
  @JsonProperty("isNewSession")
  val isNewSession: Boolean,
  @JsonProperty(value = "applicationUrl", required = false)
  val applicationUrl: String? = null,
  @JsonProperty(value = "version", required = false)
  val version: String? = null,
  @JsonProperty(value = "statusDescription", required = false)
  val statusDescription: String? = null
)
