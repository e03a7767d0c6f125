package app.media2

import com.brinetix.easyhefz.utils.AutoCategoryBuildFragment
import kotlinx.coroutines.Dispatchers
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
