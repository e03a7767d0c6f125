/*
 * Shares one dismiss listener among four dialogs, choosing the action by the caseIndex given at
 * construction and casting target to the type that case expects. Case 0 tells a LibraryFragment to
 * hide its dialog. Case 1 resets an AddMediaDialog's views and drops its dialog reference. Case 2
 * finishes a review session through the DialogManager's ReviewFragment. Any other index cancels an
 * AddMediaDialogHelper's job and resets the helper if an item was being edited.
 */
package anki;

import android.content.DialogInterface;
import android.util.Log;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.brinetix.easyhefz.drawer.LibraryFragment;
import com.brinetix.easyhefz.review.view.ReviewFragment;

import app.review.CardAction;
import app.flashcard.view.AddMediaDialog;
import app.media2.AddMediaDialogHelper;
import reviewdialog.DialogManager;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * caseIndex and target must agree; a mismatched pair fails with ClassCastException when the
     * dialog is dismissed.
     */
    public final int caseIndex;
    public final Object target;

    public DialogDismissListener(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface it) {
        switch (this.caseIndex) {
            case 0:
                ((LibraryFragment) this.target).hideDialog();
                return;
            case 1:
                AddMediaDialog addMediaDialog = (AddMediaDialog) this.target;
                CoordinatorLayout root = (CoordinatorLayout) addMediaDialog.binding.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                addMediaDialog.resetViews(root);
                // Cleared only after the views are reset, so the field no longer points at the
                // dismissed dialog.
                addMediaDialog.dialog = null;
                return;
            case 2:
                ((ReviewFragment) ((DialogManager) this.target).reviewFragment).submitResult(CardAction.FINISH_SESSION);
                return;
            default:
                AddMediaDialogHelper addMediaDialogHelper = (AddMediaDialogHelper) this.target;
                // A null job is skipped; the field is nulled after cancelling, so a second dismiss
                // finds nothing to cancel.
                Job job = addMediaDialogHelper.job;
                if (job != null) {
                    job.cancel(null);
                }
                addMediaDialogHelper.job = null;
                // The reset runs only while currentEditingItem is set; otherwise only the job
                // field is changed.
                if (addMediaDialogHelper.currentEditingItem != null) {
                    Log.d("AddMediaDialogHelper", "Was in edit mode, resetting...");
                    addMediaDialogHelper.reset();
                    return;
                }
                return;
        }
    }
}
