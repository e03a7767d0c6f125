package app.subscription

/**
 * A plan's details as the subscription screen's card3 shows them (PaymentViewModel.planChosen):
 * null counts and prices show "-", non-positive limits show "-".
 */
data class ChosenPlan(
    val planNameFa: String,
    val autoRenew: Boolean,
    val maxDownloadQuality: String?,
    val maxDownloads: Int,
    val maxAgeVideos: Int,
    val downloadedCount: Int?,
    val isActive: Boolean,
    val daysRemaining: Int?,
    val quotaRemaining: Int?,
    val price: String?,
    val isFree: Boolean,
    val allowed: Boolean,
    val hasPayments: Boolean
)
