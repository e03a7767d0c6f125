/*
 * Routes the fullscreen dialog's back key to FullscreenController.exitFullscreen for the activity
 * given at construction.
 */
package app.flashcard.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

public final class FullscreenKeyListener implements DialogInterface.OnKeyListener {
    public final FullscreenController controller;
    public final AppCompatActivity activity;

    public FullscreenKeyListener(FullscreenController fullscreenController, AppCompatActivity fullscreenActivity) {
        this.controller = fullscreenController;
        this.activity = fullscreenActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so only releasing back triggers
        // the exit and is consumed; every other event returns false and keeps the dialog's default
        // handling.
        if (i == 4 && keyEvent.getAction() == 1) {
            this.controller.exitFullscreen(this.activity);
            return true;
        }
        return false;
    }
}
