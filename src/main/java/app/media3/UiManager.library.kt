// Decompiled library code that the first commit merged into UiManager (media3's DefaultMediaClock role: standalone/renderer clock); the build takes the real library, UiManager calls its public API.
package app.media3

import playback.PlaybackFormat
import clock.RendererClock
import time.TimeSource

/**
 * The second constructor sets expanded to true, so positionUs reads the standalone clock and
 * isEnded always reports false.
 */
class UiManager : PlaybackClock {

    /**
     * Holds the StandaloneClock the constructor builds from the TimeSource. It is typed Any?, so
     * every use casts it back.
     */
    val host: Any?
    val binding: Any
    var expanded = false

    // activeTrack: the field of UiManager.kt that the renderer role sets too
    var activeTrack: CategoryBuildCoroutine? = null
    /**
     * Null until enableRenderer accepts a clock. Nothing here clears it, so after the first
     * success, enabling a different track's clock always throws.
     */
    var renderer: Any? = null

    /**
     * binding keeps the SuggestedWord as given, and each instance gets its own StandaloneClock
     * built on t.
     */
    constructor(p: SuggestedWord, t: TimeSource) {
        this.binding = p
        this.host = StandaloneClock(t)
        this.expanded = true
    }

    // Forwards to the renderer clock when one is enabled, then syncs the standalone clock.
    override fun onFormatChanged(format: PlaybackFormat) {
        var currentFormat = format
        // Read once as nullable, so with no renderer the requested format goes straight to the
        // standalone clock.
        val mPositionReferenceUs = renderer as PlaybackClock?
        if (mPositionReferenceUs != null) {
            mPositionReferenceUs.onFormatChanged(format)
            // The standalone clock stores the format the renderer ends up with, which can differ
            // from the one requested.
            currentFormat = (renderer as PlaybackClock).mediaFormat
        }
        (host as StandaloneClock).updateFormat(currentFormat)
    }

    override fun isEnded(): Boolean = if (expanded) false else (renderer as PlaybackClock).isEnded()
    /**
     * Falls back to the standalone clock's format while no renderer is enabled.
     */
    override val mediaFormat: PlaybackFormat
        get() = (renderer as PlaybackClock?)?.mediaFormat ?: (host as StandaloneClock).format

    override val positionUs: Long
        get() = if (expanded) (host as StandaloneClock).readPositionUs() else (renderer as PlaybackClock).positionUs

    /**
     * Asks the track for its clock. A null clock is ignored and leaves the current renderer in
     * place.
     */
    fun enableRenderer(track: CategoryBuildCoroutine) {
        val newRenderer = track.clock()
        // Re-enabling the same renderer does nothing. A different one while another is set throws.
        if (newRenderer != null && newRenderer !== renderer) {
            // The IllegalStateException is wrapped in Callback0 with the arguments 2 and 1000. It
            // is thrown before renderer or activeTrack change, so the first renderer stays
            // enabled.
            renderer?.let { throw Callback0(2, IllegalStateException("Multiple renderer media clocks enabled."), 1000) }
            // The new renderer starts from the standalone clock's current format.
            renderer = newRenderer
            // activeTrack is set only together with renderer, so it always names the track whose
            // clock is enabled.
            activeTrack = track
            (newRenderer as RendererClock).applyFormat((host as StandaloneClock).format)
        }
    }
}
