/*
 * Invoking looks up a chapter in the flashcard repository by category name, then chapter number
 * (the reverse of the constructor's order), and returns nothing.
 */
package app.wellevex

class SuspendRequestCoroutine(
    private val repositories: AppRepositories,
    private val chapterNumber: String,
    private val categoryName: String
) {
    suspend operator fun invoke() {
        val repository = repositories.flashcardRepository
        repository.getChapterBySub(categoryName, chapterNumber)
    }
}
