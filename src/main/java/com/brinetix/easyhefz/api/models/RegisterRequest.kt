/*
 * Registration request body that sends the username, email and password under the JSON keys shown.
 */
package com.brinetix.easyhefz.api.models

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    @SerializedName("username")
    val username: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
