/*
 * Checks for a usable network, then for each non-blank front or back URL asks secondaryHolder to
 * generate audio into audioDirectory and saves any returned path for the card on the IO
 * dispatcher, finishing with a set refresh on the main thread.
 */
package app.review

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.ui3.MediaItemBinder
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CardAudioDownloader(
    private val context: MediaItemBinder,
    private val frontUrl: String,
    private val audioDirectory: String,
    private val backUrl: String,
    private val card: Flashcard,
    private val setId: Int
) {
    suspend fun download() {
        // The binder's context must be an Application; anything else makes this cast throw.
        val ctx = context.context as Application
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active network counts only if it reports cellular, Wi-Fi or ethernet
        // transport; no network or no capabilities means offline.
        val isOnline = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork
            val capabilities = network?.let { cm.getNetworkCapabilities(it) }
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
        } else {
            @Suppress("DEPRECATION") cm.activeNetworkInfo?.isConnected == true
        }

        if (!isOnline) {
            // Offline, only AudioDownloadTask is built, and neither side is generated nor is the
            // set refreshed.
            withContext(Dispatchers.Main) { AudioDownloadTask(context) }
            return
        }

        if (frontUrl.isNotBlank()) {
            val path = context.secondaryHolder.generateAudio(frontUrl, ctx, audioDirectory, 1.0)
            if (path != null) withContext(Dispatchers.IO) { AudioSaveTask(context, card.id, "front", path) }
        }
        if (backUrl.isNotBlank()) {
            val path = context.secondaryHolder.generateAudio(backUrl, ctx, audioDirectory, 1.0)
            if (path != null) withContext(Dispatchers.IO) { AudioSaveTask(context, card.id, "back", path) }
        }
        withContext(Dispatchers.Main) { CardSetRefreshTask(context, setId) }
    }
}
