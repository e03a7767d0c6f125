/*
 * Holds a reply that carries only a message string.
 */
package com.brinetix.easyhefz.api.models

data class GeneralResponse(
    val message: String
)
