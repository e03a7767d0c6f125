// Decompiled library code that the first commit inlined into FullscreenController (ActionBar.isShowing and hide); the build takes the real library, FullscreenController calls its public API.
package app.flashcard.view;

import compat.ActionBarHost;

final class FullscreenController {

    // if (actionBar != null && actionBar.isShowing()) actionBar.hide(), as inlined into enterFullscreen.
    static void hide(ActionBarHost actionBar) {
        // A null bar or one already marked hidden is left alone, so repeat calls change visibility
        // once; the flag is set before updateVisibility(false) runs.
        if (actionBar != null && !actionBar.hidden) {
            actionBar.hidden = true;
            actionBar.updateVisibility(false);
        }
    }
}
