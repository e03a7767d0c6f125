package app.dictionary.rows

import app.dictionary.SuggestionItem

/*
 * The vocabulary browser's Kotlin bodies build SuggestionItem rows with named arguments under
 * their own names; these are those call forms (name, count text, emoji, completed).
 */

/** A level's row in the progress stats (BuildProgressStats). */
fun CategoryProgress(name: String, progress: String, emoji: String?, isCompleted: Boolean): SuggestionItem =
    SuggestionItem(name, progress, emoji, isCompleted)

/** A topic's row in a level's category stats (chapStats). */
fun SuggestionItem(name: String, categoryName: String, emoji: String?, isPerfect: Boolean): SuggestionItem =
    SuggestionItem(name, categoryName, emoji, isPerfect)
