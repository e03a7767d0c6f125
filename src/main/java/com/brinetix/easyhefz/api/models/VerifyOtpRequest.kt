package com.brinetix.easyhefz.api.models

import com.google.gson.annotations.SerializedName

/**
 * Body of api/auth/verify-otp: the number the code was sent to and the code the user typed.
 */
data class VerifyOtpRequest(
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("otp") val otp: String
)
