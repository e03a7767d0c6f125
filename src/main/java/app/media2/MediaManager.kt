/*
 * Handles a card's media: microphone recording with a non-cancelable timer dialog, playback in a
 * supplied ExoPlayer view, copying picked content into app storage, opening images, deleting
 * stored files and rate-limited toasts. startRecording creates the MediaRecorder, stores the
 * output path, shows the dialog and starts a once-per-second timer on the main looper. The
 * dialog's stop button stops and releases the recorder, ends the timer and hands the path to
 * recordControls. replaceMediaItem resolves each picked uri through resolveFilePath and
 * generateFileName, then passes the old and new item to updateMediaItemCoroutine.
 */
package app.media2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.google.android.material.button.MaterialButton
import com.brinetix.easyhefz.R
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import com.brinetix.easyhefz.utils.ImageViewerActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class
MediaManager(
	@JvmField val context : Context,
	player : ExoPlayer,
	@JvmField val database :AppDatabase,
	@JvmField val scope : LifecycleCoroutineScope,
) {
		fun
			deleteIfChanged(
			oldPath : String?,
			newPath : String?,
		) {
			// A null newPath counts as a change: deleteIfChanged("/x.m4a", null) deletes /x.m4a,
			// while equal paths or a null oldPath delete nothing.
			if (oldPath != null && oldPath != newPath) {
				deleteFile(oldPath)
			}
		}

		fun
			deleteFile(path : String) {
			val file = File(path)
			// A path with no file behind it is skipped without logging; otherwise the result of
			// delete() is logged.
			if (file.exists()) {
				if (file.delete()) {
					Log.d("MediaManager", "فایل حذف شد: $path")
				} else {
					Log.e("MediaManager", "خطا در حذف فایل: $path")
				}
			}
		}

		// Its one caller (app.review.MediaItemSyncer) removes the card's media rows right after
		// handing each item here, so the item's stored files go with it, as when one item is
		// deleted. (The body held here came from another app: a hand-off to its teacher helper over
		// fields this MediaItem doesn't have.)
		fun
			processItem(item : MediaItem) {
			// Checking and deleting files run on IO.
			scope.launch(Dispatchers.IO) {
				// listOfNotNull drops absent paths, and launch returns at once, so processItem
				// finishes before any file is removed.
				listOfNotNull(
					item.audioPath,
					item.recordedAudioPath,
					item.imagePath,
					item.capturedImagePath,
					item.videoPath,
					item.capturedVideoPath,
				).forEach { deleteFile(it) }
			}
		}

	// Set by startRecording and cleared by the stop button; while it is non-null, startRecording
	// refuses to begin another recording.
	private var mediaRecorder : MediaRecorder? = null
	// The output file of the current recording. On stop it goes to recordControls, or it is nulled
	// after a failed stop once its file is deleted.
	private var currentRecordingPath : String? = null
	// Cached until dismissRecordingDialog nulls it, so each recording after a dismissal inflates a
	// fresh view.
	private var recordingDialog : AlertDialog? = null
	@JvmField var isRecording = false
	// Bound in showRecordingDialog; the timer and dismissRecordingDialog throw if they run before
	// the dialog was first built.
	private lateinit var recordingTimerTextView : TextView
	private var recordingStartTime : Long = 0

	private val recordingHandler = Handler(Looper.getMainLooper())
	private val recordingRunnable = object: Runnable {
		override fun
				run() {
			Log.d("ADD_SECTION", "isRecording=$isRecording,dialog=${recordingDialog?.isShowing}")
			// Worked example: 125400 ms elapsed gives 125 s, so minutes 2 and seconds 5, shown as
			// 02:05.
			val elapsed = System.currentTimeMillis() - recordingStartTime
			val seconds = (elapsed / 1000) % 60
			val minutes = (elapsed / 1000) / 60
			recordingTimerTextView.text = String.format(
				"%02d:%02d",
				minutes,
				seconds
			)
			// Reposts itself every second until the stop button removes it from the handler.
			recordingHandler.postDelayed(this, 1000)
		}
	}
	// Maps each message text to the time it was last shown, in milliseconds.
	private val recentToastMessages = mutableMapOf<String,Long>()
	@JvmField var recordControls: AddMediaDialogHelper? = null

	/** The form HomeDependencies.messages callers use. */
	fun show(message: String) = showToast(message)

	/** The form the AI generation screens and the multi-select bar call. */
	fun showMessage(message: String) = showToast(message)

	fun showToast(message:String) {
		val now =System.currentTimeMillis()
		val lastMsgTime = recentToastMessages[message] ?: 0L
		// Repeats of the same text within 2.5 s are dropped and don't refresh its timestamp. If a
		// message is shown at 1000, a repeat at 3000 (gap 2000) is skipped and one at 3600 (gap
		// 2600) is shown. A first-time message reads 0 and passes.
		if (now-lastMsgTime <2500) {
			return
		}
		recentToastMessages[message] = now
		Toast.makeText(context,message,Toast.LENGTH_SHORT).show()
	}

	fun
			startRecording() {
		if (mediaRecorder != null) {
			showToast("ضبط صدا در حال انجام است.")
			return
		}

		// getExternalFilesDir returns null when shared storage is unavailable, and createTempFile
		// then uses the system temp directory. It also inserts random characters between the
		// timestamped prefix and .m4a.
		val outputDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
		currentRecordingPath = File.createTempFile("AUDIO_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())}_", ".m4a", outputDir).absolutePath

		// API 31 (S) and up take the context constructor; older releases only have the deprecated
		// no-argument one.
		mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			MediaRecorder(context)
		} else {
			@Suppress("DEPRECATION")
			MediaRecorder()
		}.apply {
			// MediaRecorder needs this order: source, then output format, then encoder settings,
			// then output file, all before prepare().
			setAudioSource(MediaRecorder.AudioSource.MIC)
			setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
			setAudioEncoder(MediaRecorder.AudioEncoder.AAC_ELD)
			setAudioSamplingRate(44100)
			setAudioEncodingBitRate(128000)
			setOutputFile(currentRecordingPath)

			try {
				prepare()
				start()
				showToast("ضبط صدا آغاز شد")

				showRecordingDialog()
				isRecording = true
				recordControls?.let { controls ->
					controls.recordButton.text ="توقف ضبط"
					controls.recordButton.setIconResource(R.drawable.ic_record_stop)
					controls.recordButton.setIconTintResource(android.R.color.holo_red_dark)
				}
				// Taken after start() so the timer counts from the real start; the first post
				// shows 00:00 at once.
				recordingStartTime = System.currentTimeMillis()
				recordingHandler.post(recordingRunnable)
			} catch (e: Exception) {
				Log.e("MediaManager", "خطا در ضبط صدا", e)
				showToast("خطا در آغاز ضبط صدا: ${e.message}")
				mediaRecorder = null
				currentRecordingPath = null
				isRecording = false
				// Leave before the failed recorder is stored in mediaRecorder
				return
			}
		}
	}

	// Keeps the source's own name where it can. Content uris use the provider's display-name
	// column and file uris use the last path segment; anything else stays unknown_file.
	// File(...).name strips any directory part.
	fun generateFileName(uri: Uri): String {
		var fileName = "unknown_file"
		if (uri.scheme == "content") {
			context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
				if (cursor.moveToFirst()) {
					val nameIndex = cursor.getColumnIndex("_display_name")
					if (nameIndex != -1) {
						fileName = File(cursor.getString(nameIndex)).name
					}
				}
			}
		} else if (uri.scheme == "file") {
			uri.lastPathSegment?.let { fileName = File(it).name }
		}
		// The timestamp goes before the extension: photo.jpg becomes photo_ followed by the
		// yyyyMMdd_HHmmss time and .jpg.
		val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
		val extension = MimeTypeMap.getFileExtensionFromUrl(fileName)
		return "${fileName.removeSuffix(".$extension")}_$timeStamp.$extension"
	}

	// Needs showRecordingDialog to have bound the timer TextView first, or the reset below throws.
	fun dismissRecordingDialog() {
		recordingDialog?.dismiss()
		recordingDialog = null
		recordingTimerTextView.text = "00:00"
	}

	fun playAudio(
		path: String?,
		fallbackPath: String?,
		dialogPlayer: ExoPlayer,
		dialogPlayerView: PlayerView,
	) {
		// path wins over fallbackPath; a null or empty result shows a toast and plays nothing.
		val audioPath = path ?: fallbackPath
		if (audioPath.isNullOrEmpty()) {
			showToast("مسیر فایل صوتی نامعتبر است.")
			return
		}
		try {
			// Hide the image shown next to the player
			val imageView = (dialogPlayerView.parent as? View)?.findViewById<ImageView>(2131362169)
			imageView?.visibility = View.GONE
			// The local path is wrapped in a file uri, which replaces whatever the player held,
			// and playback starts once it is prepared.
			dialogPlayer.setMediaItem(androidx.media3.common.MediaItem.fromUri(Uri.fromFile(File(audioPath))))
			dialogPlayer.prepare()
			dialogPlayer.setPlayWhenReady(true)
			dialogPlayerView.visibility = View.VISIBLE
		} catch (e: Exception) {
			Log.e("MediaManager", "خطا در پخش صدا در دیالوگ: ${e.message}", e)
			showToast("خطا در پخش صدا در دیالوگ: ${e.message}")
		}
	}

	fun playVideo(
		videoPath: String,
		dialogPlayer: ExoPlayer,
		dialogPlayerView: PlayerView,
	) {
		// Unlike playAudio, there is no fallback path and no null case; only an empty string is
		// rejected.
		if (videoPath.isEmpty()) {
			showToast("مسیر فایل ویدیویی نامعتبر است.")
			return
		}
		try {
			// Hide the image shown next to the player
			val imageView = (dialogPlayerView.parent as? View)?.findViewById<ImageView>(2131362169)
			imageView?.visibility = View.GONE
			dialogPlayer.setMediaItem(androidx.media3.common.MediaItem.fromUri(Uri.fromFile(File(videoPath))))
			dialogPlayer.prepare()
			dialogPlayer.setPlayWhenReady(true)
			dialogPlayerView.visibility = View.VISIBLE
		} catch (e: Exception) {
			Log.e("MediaManager", "خطا در پخش ویدیو در دیالوگ: ${e.message}", e)
			showToast("خطا در پخش ویدیو در دیالوگ: ${e.message}")
		}
	}

	// Returns a file path for the uri; content is copied into app storage first
	suspend fun resolveFilePath(uri: Uri?, currentPath: String?): String? {
		// A null uri yields null, which replaceMediaItem stores as the new path.
		if (uri == null) {
			return null
		}
		// Any file uri returns its own path without copying; this first branch only covers the
		// case where it equals currentPath.
		if (uri.scheme == "file" && uri.path == currentPath) {
			return currentPath
		}
		if (uri.scheme == "file" && uri.path != currentPath) {
			return uri.path
		}
		// Other schemes, such as content, are copied on IO into filesDir under a timestamped name,
		// so each call makes a new copy. Only the path half of the Pair is returned.
		return withContext(Dispatchers.IO) {
			val fileName = generateFileName(uri)
			val file = File(context.filesDir, fileName)
			context.contentResolver.openInputStream(uri)?.use { input ->
				file.outputStream().use { output -> input.copyTo(output) }
			}
			Pair(file.absolutePath, fileName)
		}.first
	}

	fun openImageViewer(imagePath: String) {
		// The viewer gets the path through the image_path extra; the existence check below runs
		// afterwards and only logs, so it doesn't stop the launch.
		val intent = Intent(context, ImageViewerActivity::class.java)
		intent.putExtra("image_path", imagePath)
		context.startActivity(intent)
		scope.launch(Dispatchers.Main) {
			if (!File(imagePath).exists()) {
				Log.w("MediaManager", "Image file not found: $imagePath")
			}
		}
	}

	fun showRecordingDialog() {
		// The view is built and the stop listener wired only when no dialog is cached; otherwise
		// the cached dialog is shown again.
		if (recordingDialog == null) {
			val dialogView = LayoutInflater.from(context).inflate(2131558463, null)
			val stopButton: MaterialButton = dialogView.findViewById<MaterialButton>(2131362754)!!
			recordingTimerTextView = dialogView.findViewById<TextView>(2131362629)!!
			stopButton.setOnClickListener {
				// stop() throws a RuntimeException when no valid audio was recorded, for example
				// when stopped right after start. The file is then deleted and the path nulled, so
				// recordControls receives null. release() runs either way.
				mediaRecorder?.apply {
					try {
						stop()
					} catch (e: RuntimeException) {
						Log.e("MediaManager", "خطا در توقف ضبط صدا", e)
						currentRecordingPath?.let { deleteFile(it) }
						currentRecordingPath = null
					}
					release()
				}
				mediaRecorder = null
				isRecording = false
				// Removing the callback ends the self-reposting timer before the dialog goes away.
				recordingHandler.removeCallbacks(recordingRunnable)
				dismissRecordingDialog()
				recordControls?.setRecordedAudio(currentRecordingPath)
			}
			// setCancelable(false) makes the dialog non-cancelable, so recording only ends through the stop
			// button.
			recordingDialog = AlertDialog.Builder(context).setView(dialogView).setCancelable(false).create()
		}
		recordingDialog?.show()
	}

	// Writes the dialog's media over the item being edited; picked content is copied into app
	// storage and files the item no longer uses are deleted.
	suspend fun replaceMediaItem(mediaData: TemporaryMediaData?, mediaItemToEdit: MediaItem) {
		// A null mediaData leaves the item and its files as they are.
		if (mediaData == null) {
			return
		}
		// Each picked uri is resolved against the item's current path, and a null uri makes that
		// path null. Recorded and captured paths are taken as the dialog holds them.
		val updated = mediaItemToEdit.copy(
			description = mediaData.description,
			audioPath = resolveFilePath(mediaData.audioUri, mediaItemToEdit.audioPath),
			recordedAudioPath = mediaData.recordedAudioPath,
			imagePath = resolveFilePath(mediaData.imageUri, mediaItemToEdit.imagePath),
			capturedImagePath = mediaData.capturedImagePath,
			videoPath = resolveFilePath(mediaData.videoUri, mediaItemToEdit.videoPath),
			capturedVideoPath = mediaData.capturedVideoPath,
		)
		updateMediaItemCoroutine(this, mediaItemToEdit, updated)
	}
}
