/*
 * Report request body under Command.Report, whose report type defaults to "media-usage" and whose
 * ReportData is optional.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class ReportRequestBody(
  @JsonProperty("report-type")
  val reportType: String = "media-usage",
  @JsonProperty("report-data")
  val reportData: ReportData? = null
) : RequestBody(Command.Report)
