/*
 * Gives the vocabulary browser's code second names for existing types and members. The typealiases
 * rename the publish actions and the row type. dictionary reads and writes chapterCounts, and
 * sharedWordsLiveData hands out mutableChapters as a MutableLiveData of Any?. WordEntry holds one
 * word's level and topics, and WordsState copies the given rows into a fresh ArrayList.
 */
package app.dictionary

import androidx.lifecycle.MutableLiveData

/*
 * Names the Kotlin bodies of the vocabulary browser (LoadDictionaryJson, BuildProgressStats,
 * chapStats) give to the view model's members and to its main-thread publish steps.
 */

/** Publishes the learned / total word counts into the status line. */
typealias PublishDictionaryCounts = ShowLevelCountAction

/** Once the dictionary is read, shows the levels (with their progress). */
typealias PublishDictionaryLoaded = ReloadWordsAction

/** Publishes a list of rows into the browser's list. */
typealias PublishCategoryStats = PublishSuggestionsAction

/** One row of the browser's list: name, learned / total text, emoji, completed. */
typealias CategoryProgress = SuggestionItem

/** The words of normalized_dictionary.json, kept in chapterCounts. */
@Suppress("UNCHECKED_CAST")
var SuggestedWordsViewModel.dictionary: Map<String, Any?>
    get() = chapterCounts
    set(value) {
        // The cast is unchecked, so a map whose values are not WordEntry is stored anyway and
        // fails only when a value is read as one.
        chapterCounts = value as Map<String, WordEntry>
    }

/** The browser's list LiveData (the rows the fragment shows). */
@Suppress("UNCHECKED_CAST")
val SuggestedWordsViewModel.sharedWordsLiveData: MutableLiveData<Any?>
    get() = mutableChapters as MutableLiveData<Any?>

/** One word of normalized_dictionary.json: its level (category) and its topics (chapters). */
class WordEntry(val category: String, val chapters: List<String>)

/** The rows of one list step, published as the list itself. */
class WordsState(items: List<SuggestionItem>) : ArrayList<SuggestionItem>(items)
