/*
 * Invoking runs the flashcard repository's search for the stored query and drops whatever that
 * search returns.
 */
package app.wellevex

class FlashcardQueryCoroutine(
    private val repositories: AppRepositories,
    private val searchQuery: String
) {
    suspend operator fun invoke() {
        repositories.flashcardRepository.searchFlashcards(query = searchQuery)
    }
}
