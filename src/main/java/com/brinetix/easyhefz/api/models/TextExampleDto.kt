/*
 * Pairs one example text under the JSON keys en and fa.
 */
package com.brinetix.easyhefz.api.models

import com.google.gson.annotations.SerializedName

data class TextExampleDto(
    @SerializedName("en") val en: String,
    @SerializedName("fa") val fa: String
)
