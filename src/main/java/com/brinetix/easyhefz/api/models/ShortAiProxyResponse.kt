/*
 * Holds the single answer string returned for a short AI proxy request.
 */
package com.brinetix.easyhefz.api.models

data class ShortAiProxyResponse(
    val answer: String
)
