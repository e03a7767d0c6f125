/*
 * Holds the summary text returned for a summary request.
 */
package com.brinetix.easyhefz.api.models

data class GenerateSummaryProxyResponse(
    val summary: String
)
