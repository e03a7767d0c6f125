package app.exam

import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The exam's read-aloud file clean-up as speakTextToFile and playAudioFile call it; the body is
// DeleteFileWithResult (DeleteFileResultTask does the same on the Ref's file).

/** Deletes the file held in the Ref after a failed playback; false when it was not deleted. */
suspend fun Ref.ObjectRef<File>.fallbackAudio(): Boolean = element.deleteFileWithResult()

/** Deletes the file after a failed read-aloud; false when it was not deleted. */
@Suppress("UNCHECKED_CAST")
suspend fun File.deleteFileWithResult(): Boolean =
    coroutineScope(DeleteFileWithResult(this, null) as suspend CoroutineScope.() -> Boolean)
