/*
 * Cuts a JSON array out of free text by its outermost brackets, parses it with Gson into
 * FlashcardDto items, and returns the trimmed front and back of each card as pairs. A text with no
 * bracketed span, or any parse failure, gives an empty list.
 */
package app.util

import com.brinetix.easyhefz.api.models.FlashcardDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Reads the cards out of the AI's generated text: a JSON array of {front, back} (FlashcardDto),
 * possibly wrapped in a code fence or other text. Cards with a blank side are left out.
 */
object FlashcardParser {
    fun parseFlashcards(text: String): List<Pair<String, String>> {
        val start = text.indexOf('[')
        val end = text.lastIndexOf(']')
        // Only the span from the first [ to the last ] is parsed: "Here [ ... ] done" keeps "[ ...
        // ]", while "]x[" has its ] before its [ and returns an empty list.
        if (start < 0 || end <= start) return emptyList()
        return try {
            val type = object : TypeToken<List<FlashcardDto?>>() {}.type
            val cards: List<FlashcardDto?> = Gson().fromJson(text.substring(start, end + 1), type) ?: emptyList()
            cards.mapNotNull { card ->
                // Gson leaves missing fields null even though the Kotlin types say otherwise.
                val front: String? = card?.front
                val back: String? = card?.back
                // Null items and blank sides are dropped; a card with front " cat " and back "a
                // pet" becomes the pair ("cat", "a pet").
                if (front.isNullOrBlank() || back.isNullOrBlank()) null else front.trim() to back.trim()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
