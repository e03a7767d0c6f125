package app.profile

/**
 * The profile screen's usage lines: today's cards against the free limit (blank for premium, where
 * the limit reads unlimited) and AI text cards against the plan's limit.
 */
data class UsageState(
    val flashcardsUsed: String,
    val flashcardLimit: String,
    val aiTxtFlashcardsUsed: String,
    val aiTxtFlashcardLimit: String,
    val gateAlreadyShown: Boolean
)
