/*
 * A Runnable that reattaches a player and shows an overlay again when run. It reads
 * host.playerView at run time, so it uses whichever view the host holds then.
 */
package tasks;

import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import app.ui.OverlayHolder;
import mediautil.PlayerHost;

/**
 * Posted by AnimationEndTask kind 28 once fullscreen is left: gives the player back to the host's
 * PlayerView and shows the overlay again. kind is the tag the caller gives (15, the only one used).
 */
public final class RestoreTask implements Runnable {
    public final PlayerHost host;
    public final OverlayHolder overlayHolder;
    public final Player player;
    public final int kind;

    public RestoreTask(PlayerHost host, OverlayHolder overlayHolder, Player player, int kind) {
        this.host = host;
        this.overlayHolder = overlayHolder;
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The cast throws if the host holds anything other than a PlayerView. A null view skips
        // the reattach, but the overlay step still runs.
        PlayerView playerView = (PlayerView) this.host.playerView;
        if (playerView != null) {
            playerView.setPlayer(this.player);
        }
        // Either the holder or its overlay may be null, and then nothing is shown.
        if (this.overlayHolder != null && this.overlayHolder.overlay != null) {
            this.overlayHolder.overlay.setVisibility(View.VISIBLE);
        }
    }
}
