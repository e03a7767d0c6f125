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

/**
 * Wraps audio recording, media file copying and in-dialog playback; the player parameter is not
 * stored, so each playback call takes its own player.
 */
class
MediaManager(
	private val context : Context,
	player : c2.E_2,
	private val database :AppDatabase,
	private val scope : androidx.lifecycle.p_2,
) {
	companion object {
		fun
			deleteIfChanged(
			manager : MediaManager,
			oldPath : String?,
			newPath : String?,
		) {
			// A null old path means nothing was stored yet; an unchanged path must be kept because
			// it is still in use.
			if (oldPath != null && oldPath != newPath) {
				deleteFile(oldPath)
			}
		}

		fun
			deleteFile(path : String) {
			val file = File(path)
			// A missing file is not an error, so repeated deletes of the same path are quiet
			// no-ops.
			if (file.exists()) {
				if (file.delete()) {
					Log.d("MediaManager", "فایل حذف شد: $path")
				} else {
					Log.e("MediaManager", "خطا در حذف فایل: $path")
				}
			}
		}

		fun
			processItem(manager : MediaManager, item : MediaItem) {
			// Decoding bitmaps and checking files run on IO; only the hand-off below switches to
			// Main.
			manager.scope.launch(Dispatchers.IO) {
				var path : String? = null
				var bitmap : Bitmap? = null
				if (item.type == MediaItem.TYPE_AUDIO) {
					// path stays null when the file is gone, so the receiver gets a null path
					// rather than a dead one.
					if (!item.originalPath.isNullOrEmpty()) {
						val audioFile = File(item.originalPath)
						if (audioFile.exists()) {
							path = item.originalPath
						} else {
							Log.w("MediaManager","مسیر اصلی فایل صوتی یافت نشد: ${item.originalPath}")

						}
					} else {
						Log.w("MediaManager","مسیر اصلی فایل صوتی خالی است.")
					}
				} else if (item.type == MediaItem.TYPE_IMAGE) {
					bitmap =
						if (!item.blurredData && !item.croppedData) {
							if (
								item.originalData == null ||
								item.originalData.isEmpty()
							) {
								Log.w("MediaManager","داده‌های تصویر اصلی خالی است.")
								null
							}else {
								// inMutable lets the receiver draw on or edit the decoded bitmap
								// without copying it first.
								val options = BitmapFactory.Options().apply { inMutable =true }
								BitmapFactory.decodeByteArray(
									item.originalData,
									0,
									item.originalData.size,
									options
								)
							}
						} else {
							info.teacherApp.utils.decode(manager.context,item,item.type)
						}
				}

				withContext(Dispatchers.Main) {
					helper.sendMediaItemToTeacher(
						context = manager.context,
						order = item.orderInBook,
						type = item.type,
						title = item.title,
						filePath = path,
						bitmap =bitmap,
						audioBlurRadius =if (item.blurredData) item.audioBlurRadius else 0 ,
						audioStartSeconds = item.audioStartSeconds,
						audioEndSeconds =item.audioEndSeconds,
					)
				}
			}
		}
	}

	private var mediaRecorder : MediaRecorder? = null
	private var currentRecordingPath : String? = null
	private var recordingDialog : k.h? = null
	private var isRecording = false
	private lateinit var recordingTimerTextView : TextView
	private var recordingStartTime : Long = 0

	private val recordingHandler = Handler(Looper.getMainLooper())
	// Reschedules itself every second until removed from the handler; minutes are not wrapped, so
	// 3725 s shows as 62:05.
	private val recordingRunnable = object: Runnable {
		override fun
				run() {
			Log.d("ADD_SECTION", "isRecording=$isRecording,dialog=${recordingDialog?.isShowing}")
			val elapsed = System.currentTimeMillis() - recordingStartTime
			val seconds = (elapsed / 1000) % 60
			val minutes = (elapsed / 1000) / 60
			recordingTimerTextView.text = String.format(
				"%02d:%02d",
				minutes,
				seconds
			)
			recordingHandler.postDelayed(this, 1000)
		}
	}
	// Entries are never removed, so the map grows by one per distinct message text.
	private val recentToastMessages = mutableMapOf<String,Long>()
	var recordControls: AddMediaDialogHelper.RecordUiControls? = null

	fun showToast(message:String) {
		val now =System.currentTimeMillis()
		val lastMsgTime = recentToastMessages[message] ?: 0L
		// The same text is shown at most once per 2500 ms; for example, a second tap 1 s after the
		// first shows nothing.
		if (now-lastMsgTime <2500) {
			return
		}
		recentToastMessages[message] = now
		Toast.makeText(context,message,Toast.LENGTH_SHORT).show()
	}

	fun
			startRecording() {
		// A non-null recorder means a recording is active; starting again would leak the recorder
		// and its file.
		if (mediaRecorder != null) {
			showToast("ضبط صدا در حال انجام است.")
			return
		}

		val outputDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
		// createTempFile adds a random suffix, so two starts in the same second still get distinct
		// files.
		currentRecordingPath = File.createTempFile("AUDIO_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())}_", ".m4a", outputDir).absolutePath

		mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			MediaRecorder(context)
		} else {
			@Suppress("DEPRECATION")
			MediaRecorder()
		}.apply {
			// MediaRecorder requires source, then format, then encoder, then output file, in this
			// order before prepare.
			setAudioSource(MediaRecorder.AudioSource.MIC)
			setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
			setAudioEncoder(MediaRecorder.AudioEncoder.AAC_ELD)
			setAudioSamplingRate(44100)
			setAudioEncodingBitRate(128000)
			setOutputFile(currentRecordingPath)

			try {
				// prepare must come before start; either can throw, for example when the
				// microphone is unavailable.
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
				// The start time is set after the dialog exists, since the runnable writes to the
				// timer view created by showRecordingDialog.
				recordingStartTime = System.currentTimeMillis()
				recordingHandler.post(recordingRunnable)
			} catch (e: Exception) {
				Log.e("MediaManager", "خطا در ضبط صدا", e)
				showToast("خطا در آغاز ضبط صدا: ${e.message}")
				// The temp file created above stays on disk after a failure; only the reference is
				// cleared.
				mediaRecorder = null
				currentRecordingPath = null
				isRecording = false
				// Leave before the failed recorder is stored in mediaRecorder
				return
			}
		}
	}

	fun generateFileName(uri: Uri): String {
		var fileName = "unknown_file"
		if (uri.scheme == "content") {
			context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
				if (cursor.moveToFirst()) {
					val nameIndex = cursor.getColumnIndex("_display_name")
					if (nameIndex != -1) {
						// File(...).name drops any directory part, so a provider-supplied name
						// cannot point outside filesDir.
						fileName = File(cursor.getString(nameIndex)).name
					}
				}
			}
		} else if (uri.scheme == "file") {
			uri.lastPathSegment?.let { fileName = File(it).name }
		}
		val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
		val extension = MimeTypeMap.getFileExtensionFromUrl(fileName)
		// A timestamp is added before the extension, for example "clip.mp3" becomes
		// "clip_20240101_120000.mp3"; with no extension the name ends in "_<stamp>.".
		return "${fileName.removeSuffix(".$extension")}_$timeStamp.$extension"
	}

	fun dismissRecordingDialog() {
		recordingDialog?.dismiss()
		recordingDialog = null
		// Touching recordingTimerTextView requires showRecordingDialog to have run once, otherwise
		// the lateinit throws.
		recordingTimerTextView.text = "00:00"
	}

	fun playAudioInDialog(
		path: String?,
		fallbackPath: String?,
		dialogPlayer: c2.E_2,
		dialogPlayerView: PlayerView,
	) {
		// path wins when non-null even if it is empty; only a null path falls back.
		val audioPath = path ?: fallbackPath
		if (audioPath.isNullOrEmpty()) {
			showToast("مسیر فایل صوتی نامعتبر است.")
			return
		}
		try {
			// Hide the image shown next to the player
			val imageView = (dialogPlayerView.parent as? View)?.findViewById<ImageView>(2131362169)
			imageView?.visibility = View.GONE
			dialogPlayer.x(V1.B_2.a(Uri.fromFile(File(audioPath))))
			dialogPlayer.T()
			dialogPlayer.b0(true)
			dialogPlayerView.visibility = View.VISIBLE
		} catch (e: Exception) {
			Log.e("MediaManager", "خطا در پخش صدا در دیالوگ: ${e.message}", e)
			showToast("خطا در پخش صدا در دیالوگ: ${e.message}")
		}
	}

	fun playVideoInDialog(
		videoPath: String,
		dialogPlayer: c2.E_2,
		dialogPlayerView: PlayerView,
	) {
		if (videoPath.isEmpty()) {
			showToast("مسیر فایل ویدیویی نامعتبر است.")
			return
		}
		try {
			// Hide the image shown next to the player
			val imageView = (dialogPlayerView.parent as? View)?.findViewById<ImageView>(2131362169)
			imageView?.visibility = View.GONE
			dialogPlayer.x(V1.B_2.a(Uri.fromFile(File(videoPath))))
			dialogPlayer.T()
			dialogPlayer.b0(true)
			dialogPlayerView.visibility = View.VISIBLE
		} catch (e: Exception) {
			Log.e("MediaManager", "خطا در پخش ویدیو در دیالوگ: ${e.message}", e)
			showToast("خطا در پخش ویدیو در دیالوگ: ${e.message}")
		}
	}

	// Returns a file path for the uri; content is copied into app storage first
	suspend fun saveMediaFromUri(uri: Uri?, currentPath: String?): String? {
		if (uri == null) {
			return null
		}
		// File uris are used in place; no copy is made, so the caller must not delete them as
		// temporary copies.
		if (uri.scheme == "file" && uri.path == currentPath) {
			return currentPath
		}
		if (uri.scheme == "file" && uri.path != currentPath) {
			return uri.path
		}
		return withContext(Dispatchers.IO) {
			val fileName = generateFileName(uri)
			val file = File(context.filesDir, fileName)
			// If the provider returns no stream, no file is written, but the path is still
			// returned.
			context.contentResolver.openInputStream(uri)?.use { input ->
				file.outputStream().use { output -> input.copyTo(output) }
			}
			Pair(file.absolutePath, fileName)
		}.first
	}

	fun openImageViewer(imagePath: String) {
		val intent = Intent(context, ImageViewerActivity::class.java)
		intent.putExtra("image_path", imagePath)
		context.startActivity(intent)
		// The viewer is started before the check, so a missing file is only logged, never blocks
		// opening.
		scope.launch(Dispatchers.Main) {
			if (!File(imagePath).exists()) {
				Log.w("MediaManager", "Image file not found: $imagePath")
			}
		}
	}

	fun showRecordingDialog() {
		// The dialog is built once and reused; the stop button and timer view stay bound to the
		// first inflated layout.
		if (recordingDialog == null) {
			val dialogView = LayoutInflater.from(context).inflate(2131558463, null)
			val stopButton: MaterialButton = dialogView.findViewById(2131362754)
			recordingTimerTextView = dialogView.findViewById(2131362629)
			stopButton.setOnClickListener {
				mediaRecorder?.apply {
					// stop throws if called very soon after start with no data, which would skip
					// the cleanup below.
					stop()
					release()
				}
				mediaRecorder = null
				isRecording = false
				recordingHandler.removeCallbacks(recordingRunnable)
				dismissRecordingDialog()
			}
			// a(false) makes the dialog non-cancelable, so recording only ends through the stop
			// button.
			recordingDialog = k.g_2(context).setView(dialogView).a(false).create()
		}
		recordingDialog?.show()
	}

}
