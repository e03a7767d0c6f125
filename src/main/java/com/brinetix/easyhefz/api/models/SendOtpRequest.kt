/*
 * Request body holding one phone number, sent under the JSON key phoneNumber.
 */
package com.brinetix.easyhefz.api.models

import com.google.gson.annotations.SerializedName

data class SendOtpRequest(
    @SerializedName("phoneNumber")
    val phoneNumber: String
)
