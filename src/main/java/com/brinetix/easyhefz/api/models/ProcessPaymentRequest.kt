/*
 * Payment request body that names only the chosen plan, by its numeric planId.
 */
package com.brinetix.easyhefz.api.models

import com.google.gson.annotations.SerializedName

data class ProcessPaymentRequest(
    @SerializedName("planId") val planId: Int
)
