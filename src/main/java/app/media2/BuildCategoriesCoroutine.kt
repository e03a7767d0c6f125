package app.media2

import app.helpers.FlashcardRepository
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.utils.AutoCategoryBuildFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun buildCategoriesCoroutine(
    instance: AutoCategoryBuildFragment
) {
    // Transcription runs on the caller's dispatcher, and only the result handoff moves to Main.
    val transcript = instance.repository.transcribe(
        instance.outputFilePath
    )
    withContext(Dispatchers.Main) {
        instance.categoryBuildCoroutine(transcript)
    }
}

/**
 * The launchable form of buildCategoriesCoroutine that AutoCategoryBuildFragment starts on the IO
 * dispatcher once a recording stops.
 */
class BuildCategoriesCoroutine(
    private val instance: AutoCategoryBuildFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        buildCategoriesCoroutine(instance)
    }
}

/**
 * Step after the transcript, from AutoCategoryBuildFragment.categoryBuildCoroutine: each category
 * the speaker named (the transcript split at commas) that no card set holds yet becomes a card set
 * of the profile; ProgressResetLambda then shows which were built (or the transcript when none
 * was), makes the button ready again and deletes the recording. A transcript that is the speech
 * service's error text ("خطا...") builds nothing.
 */
class SaveSpokenCategories(
    private val instance: AutoCategoryBuildFragment,
    private val transcript: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val database = AppDatabase.getDatabase(instance.requireContext())
        val built = withContext(Dispatchers.IO) {
            if (transcript.startsWith("خطا")) return@withContext emptyList()
            val profileId = FlashcardRepository(database, scope).getOrCreateProfile()
            transcript.split('،', ',').map { it.trim() }.filter { it.isNotEmpty() }.distinct()
                .filter { database.cardSetDao.getChapterByName(it) == null }
                .onEach { database.cardSetDao.saveSet(CardSet(profileId = profileId, category = it)) }
        }
        val message = if (built.isEmpty()) transcript else "دسته\u200cهای ساخته\u200cشده: " + built.joinToString("، ")
        coroutineScope(ProgressResetLambda(instance, message, null) as suspend CoroutineScope.() -> Unit)
    }
}
