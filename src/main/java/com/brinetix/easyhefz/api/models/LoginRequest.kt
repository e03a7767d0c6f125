/*
 * Login credentials, with @SerializedName pinning the Gson JSON keys to email and password.
 */
package com.brinetix.easyhefz.api.models

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
)
