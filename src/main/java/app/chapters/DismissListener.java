/*
 * Responds to the dismissal of a dialog with the action chosen by the mode given at construction.
 * Mode 0 always clears the flashcard selection and resets the media dialog helper. Every other
 * mode clears the selection only when the adapter is still in selection mode, so the dismissal
 * leaves no cards selected.
 */
package app.chapters;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    // Selects which dismiss action this listener performs
    public final int mode;
    public final HomeDependencies dependencies;

    public DismissListener(HomeDependencies homeDependencies, int i) {
        this.mode = i;
        this.dependencies = homeDependencies;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.mode) {
            case 0:
                HomeDependencies this$0 = this.dependencies;
                // Mode 0 clears unconditionally and then resets the media helper, so both run on
                // every dismissal.
                this$0.flashcardAdapter.clearSelection();
                this$0.mediaDialogHelper.reset();
                return;
            case 1:
                HomeDependencies this$02 = this.dependencies;
                // Modes 1, 2 and any higher value behave the same: the selection is cleared only
                // if selection mode is still active.
                if (this$02.flashcardAdapter.selectionMode) {
                    this$02.flashcardAdapter.clearSelection();
                    return;
                }
                return;
            case 2:
                HomeDependencies this$03 = this.dependencies;
                if (this$03.flashcardAdapter.selectionMode) {
                    this$03.flashcardAdapter.clearSelection();
                    return;
                }
                return;
            default:
                HomeDependencies this$04 = this.dependencies;
                if (this$04.flashcardAdapter.selectionMode) {
                    this$04.flashcardAdapter.clearSelection();
                    return;
                }
                return;
        }
    }

}
