/*
 * Plays a list of local audio files one after another in a foreground service, driven by intents.
 * A start intent carrying the PLAYLIST extra replaces the list, resets the index and starts
 * playback. Later intents with an ACTION_ constant play, pause, skip or stop. Track changes move
 * currentIndex and then rebuild the notification, whose buttons send those same action intents
 * back to this service. The player and playlist are shared by every method and live from onCreate
 * to onDestroy.
 */
package com.brinetix.easyhefz.drawer

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import anki.PlayerEventListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class AudioPlaybackService : Service() {

    /**
     * Created in onCreate and set back to null in onDestroy, so every use goes through a safe
     * call.
     */
    private var player: ExoPlayer? = null
    private var playlist: List<String> = emptyList()
    /**
     * Position in playlist of the loaded track; the notification reads it in pairs, so even and
     * odd positions count as the two sides of one card.
     */
    private var currentIndex = 0
    /**
     * Cancelled before every track change and in onDestroy.
     */
    var job: Job? = null
    // Service-specific CoroutineScope
    private val serviceJob = SupervisorJob()
    /**
     * Runs on the main thread; cancelling serviceJob in onDestroy ends every coroutine started
     * here, and the SupervisorJob keeps one failing child from cancelling its siblings.
     */
    val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null



    override fun onCreate() {
        super.onCreate()
        player = ExoPlayer.Builder(this).build()
        // Channels exist only from Android O; this ID must match the one given to
        // NotificationCompat.Builder in buildNotification, or the notification cannot be posted on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "AudioPlaybackServiceChannel"
            val channelName = "Audio Playback"
            // On O and later this importance, not the builder's PRIORITY_MAX, decides how the
            // notification is presented.
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
            channel.description = channelName
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }

        // Listen for player events
        player?.addListener(PlayerEventListener(0, this))
    }

    /**
     * Control actions return early and never touch the playlist; an intent with no action or an
     * unrecognised one falls through to the playlist check.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action

        if (action != null) {
            when (action) {
                ACTION_PLAY -> {
                    player?.play()
                    return START_STICKY
                }
                ACTION_PAUSE -> {
                    player?.pause()
                    return START_STICKY
                }
                ACTION_NEXT -> {
                    playNext()
                    return START_STICKY
                }
                ACTION_PREVIOUS -> {
                    // At index 0 this action only cancels job and leaves the current track
                    // playing.
                    job?.cancel()
                    if (currentIndex > 0) {
                        currentIndex--
                        playTrack(currentIndex)
                    }
                    return START_STICKY
                }
                ACTION_STOP -> {
                    // Passing true also removes the ongoing notification.
                    stopForeground(true)
                    stopSelf()
                    return START_NOT_STICKY
                }
            }
        }

        // Initial start of playlist
        intent?.getStringArrayListExtra(PLAYLIST)?.let {
            // Any list already playing is replaced and playback restarts from its first entry.
            playlist = it
            currentIndex = INITIAL_INDEX // Start from the beginning of the playlist
            playTrack(currentIndex)
            // playTrack has already posted a notification under the same ID, so startForeground
            // takes that one over instead of adding a second.
            startForeground(NOTIFICATION_ID, buildNotification())
            return START_STICKY
        }

        // No playlist to play
        stopSelf()
        // A null intent, as when the system restarts a sticky service, ends here: the playlist
        // lives only in memory, so the service stops.
        return START_STICKY
    }

    fun playNext() {
        job?.cancel()
        // On the last index the service stops rather than wrapping around; an empty playlist also
        // stops here, since size - 1 is -1.
        if (currentIndex < playlist.size - 1) {
            currentIndex++
            playTrack(currentIndex)
        } else {
            // End of playlist, stop the service
            stopSelf()
        }
    }

    fun playTrack(index: Int) {
        // Rejects any index outside the list, so a direct call with a bad index ends the service
        // instead of throwing.
        if (index < 0 || index >= playlist.size) {
            Log.d("AudioPlaybackService", "Playlist finished or index out of bounds.")
            stopSelf()
            return
        }

        val file = File(playlist[index])
        // A missing file is skipped through playNext, so consecutive missing files are skipped
        // recursively until one exists or the list ends.
        if (file.exists()) {
            val mediaItem = MediaItem.fromUri(Uri.fromFile(file))
            player?.setMediaItem(mediaItem)
            player?.prepare()
            player?.play()
        } else {
            Log.w("AudioPlaybackService", "File not found, skipping: ${playlist[index]}")
            playNext()
        }
        // Runs even after a skip, re-posting the notification for the current index.
        refreshNotification()
    }


    fun refreshNotification() {
        // After onDestroy the player is null, so no notification is posted for a stopped service.
        if (player != null) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.notify(NOTIFICATION_ID, buildNotification())
        }
    }

    fun buildNotification(): Notification {
        // Two playlist entries make one card: with 6 entries and currentIndex 3 this gives card 2
        // of 3, on the odd side.
        val currentTrack = currentIndex / 2 + 1
        val totalTracks = playlist.size / 2
        val side = if (currentIndex % 2 == 0) "\u0631\u0648" else "\u067e\u0634\u062a"


        val trackText = "\u06a9\u0627\u0631\u062a $currentTrack \u0627\u0632 $totalTracks"

        val notificationText = "\u062f\u0631 \u062d\u0627\u0644 \u067e\u062e\u0634: \u0633\u0645\u062a $side"

        // FLAG_IMMUTABLE exists from API 23; earlier versions get no flags.
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }

        // All five intents share request code 0 but differ in action, so Android keeps them as
        // distinct PendingIntents rather than merging them.
        val pendingIntentPlay = PendingIntent.getService(this, 0,
            Intent(this, AudioPlaybackService::class.java).setAction(ACTION_PLAY),
            pendingFlags)
        val pendingIntentPause = PendingIntent.getService(this, 0,
            Intent(this, AudioPlaybackService::class.java).setAction(ACTION_PAUSE),
            pendingFlags)
        val pendingIntentNext = PendingIntent.getService(this, 0,
            Intent(this, AudioPlaybackService::class.java).setAction(ACTION_NEXT),
            pendingFlags)
        val pendingIntentPrevious = PendingIntent.getService(this, 0,
            Intent(this, AudioPlaybackService::class.java).setAction(ACTION_PREVIOUS),
            pendingFlags)
        val pendingIntentStop = PendingIntent.getService(this, 0,
            Intent(this, AudioPlaybackService::class.java).setAction(ACTION_STOP),
            pendingFlags)

        // setShowActionsInCompactView indexes follow the addAction order: Previous, Play or Pause,
        // and Next appear in the compact view, Stop only in the expanded one.
        val builder = NotificationCompat.Builder(this, "AudioPlaybackServiceChannel")
            .setContentTitle(trackText)
            .setContentText(notificationText)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .addAction(android.R.drawable.ic_media_previous, "Previous", pendingIntentPrevious)
            .apply {
                // The middle button reflects the play state at build time, so it stays current
                // only as long as the notification is rebuilt.
                if (player?.isPlaying == true) addAction(android.R.drawable.ic_media_pause, "Pause", pendingIntentPause)
                else addAction(android.R.drawable.ic_media_play, "Play", pendingIntentPlay)
            }
            .addAction(android.R.drawable.ic_media_next, "Next", pendingIntentNext)
            .addAction(android.R.drawable.ic_menu_close_clear_cancel, "Stop", pendingIntentStop)
            .setStyle(MediaStyle().setShowActionsInCompactView(0, 1, 2))
        return builder.build()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Coroutines are cancelled before the player is released; clearing the player afterwards
        // makes refreshNotification do nothing.
        job?.cancel()
        serviceJob.cancel()
        player?.release()
        player = null
    }

    companion object {
        const val ACTION_PLAY = "com.brinetix.easyhefz.ACTION_PLAY"
        const val ACTION_PAUSE = "com.brinetix.easyhefz.ACTION_PAUSE"
        const val ACTION_NEXT = "com.brinetix.easyhefz.ACTION_NEXT"
        const val ACTION_PREVIOUS = "com.brinetix.easyhefz.ACTION_PREVIOUS"
        const val ACTION_STOP = "com.brinetix.easyhefz.ACTION_STOP"
        private const val NOTIFICATION_ID = 1
        /**
         * Intent extra key for the list of file paths read in onStartCommand; each path is opened
         * as a File.
         */
        const val PLAYLIST = "PLAYLIST"
        const val INITIAL_INDEX = 0 // Start from the beginning of the playlist
    }
}
