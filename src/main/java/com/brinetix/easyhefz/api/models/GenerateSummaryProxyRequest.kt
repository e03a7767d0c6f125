/*
 * Carries the flashcard text to summarize as a single String.
 */
package com.brinetix.easyhefz.api.models

data class GenerateSummaryProxyRequest(
    val flashcardsText: String
)
