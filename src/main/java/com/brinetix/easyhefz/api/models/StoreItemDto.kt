package com.brinetix.easyhefz.api.models

// DTOs
data class StoreItemDto(
    val id: Int,
    val name: String,
    val description: String,
    val price: Int,
    val iconUrl: String? = null,
    val downloadUrl: String? = null,
    val itemType: String,
    val category: String? = null
)
