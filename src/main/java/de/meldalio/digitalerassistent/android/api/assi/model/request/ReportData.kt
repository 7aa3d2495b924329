package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * @param type
 * @param url optional
 * @param outputId optional
 * @param presentation optional, default is "native-Android"
 */
data class ReportData(
  @JsonProperty
  var type: String? = null,
  @JsonProperty
  var url: String? = null,
  @JsonProperty
  var outputId: String? = null,
  @JsonProperty
  var presentation: String = "native-Android"
)
