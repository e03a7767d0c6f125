/*
 * Gson fills these fields from the JSON by name; phonetics and each phonetic's text and audio may
 * be null.
 */
package remote

/**
 * One entry of the free dictionary API's answer (a list of these per word): the word and its
 * phonetics, each with an optional audio URL.
 */
data class FreeDictEntry(
    val word: String,
    val phonetics: List<Phonetic>?
) {
    data class Phonetic(val text: String?, val audio: String?)
}
