/*
 * Handles a tap on the options list opened by a long press on a row. Mode 0 serves the two-entry
 * chapter list and any other mode serves the one-entry card-set list. Entry 0 passes the item to
 * the owner's onSelect function. In mode 0 only, entry 1 passes the item to onAction together with
 * a new PermissionResultCallback(1). Every tap ends by dismissing the dialog.
 */
package app.flashcard.ui;

import android.content.DialogInterface;

import app.review.card.PermissionResultCallback;

import kotlin.jvm.functions.Function1;

public final class ActionDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object item;
    public final MediaManager owner;

    public ActionDialogListener(MediaManager mediaManager, Object obj, int i) {
        this.mode = i;
        this.owner = mediaManager;
        this.item = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object obj = item;
        MediaManager mediaManager = owner;
        if (mode != 0) {
            Function1 function1 = mediaManager.onSelect;
            if (which == 0) {
                function1.invoke(obj);
            }
            dialog.dismiss();
            return;
        }
        if (which != 0) {
            if (which == 1) {
                mediaManager.onAction.invoke(obj, new PermissionResultCallback(1));
            }
        } else {
            Function1 function12 = mediaManager.onSelect;
            function12.invoke(obj);
        }
        dialog.dismiss();
    }
}
