package app.media2

/** A suggested word as kept, with the time it was stored (app.exam.FlashcardLoader kind 1 ages it). */
class SuggestedWordEntry(@JvmField val word: String, @JvmField val timestamp: Long)
