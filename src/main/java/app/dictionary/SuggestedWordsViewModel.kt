package app.dictionary

/** The Kotlin side of the vocabulary browser names its view model SuggestedWordsViewModel. */
typealias SuggestedWordsViewModel = VocabViewModel
