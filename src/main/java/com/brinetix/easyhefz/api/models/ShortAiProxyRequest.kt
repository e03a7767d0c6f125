/*
 * Pairs a word with a language string and, unlike its neighbours, has no @SerializedName keys.
 */
package com.brinetix.easyhefz.api.models

data class ShortAiProxyRequest(
    val word: String,
    val language: String
)
