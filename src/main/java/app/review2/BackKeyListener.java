/*
 * Handles key events for two kinds of dialog, chosen by kind: kind 0 dismisses a ContextHolder
 * when back is released, and any other kind steps a chapter selection dialog back from chapters to
 * card sets.
 */
package app.review2;

import app.flashcard.ui.BrowseState;

import app.context.ContextHolder;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.chapters.ChapterSelectionDialogHelper;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Selects the branch in onKey; 0 means target is a ContextHolder, and any other value means it
     * is a ChapterSelectionDialogHelper.
     */
    public final int kind;
    public final Object target;

    public BackKeyListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                // Key code 4 is the back key and action 1 is the release, so the press returns
                // false and only the release dismisses.
                if (i != 4 || keyEvent.getAction() != 1) {
                    return false;
                }
                ((ContextHolder) this.target).dismiss();
                return true;
            default:
                ChapterSelectionDialogHelper chapterSelectionDialogHelper = (ChapterSelectionDialogHelper) this.target;
                // Checks only the key code, not the action, so the press event already makes the
                // switch.
                if (i == 4 && ((BrowseState) chapterSelectionDialogHelper.state) == BrowseState.SHOWING_CHAPTERS) {
                    chapterSelectionDialogHelper.setState(BrowseState.SHOWING_CARDSETS);
                    return true;
                }
                return false;
        }
    }
}
