/*
 * Shared dialog click listener in which actionId decides how the dialog closes. Ids 0 to 3, 5 and
 * 6 call dismiss, 7 and any unlisted id call cancel, and 4 leaves the dialog open.
 */
package app.aigeneration.callbacks;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int actionId;

    public DialogDismissListener(int i) {
        this.actionId = i;
    }

    private final void ignoreClick(DialogInterface dialogInterface, int i) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionId) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                break;
            case 5:
                dialogInterface.dismiss();
                // Case 5 breaks rather than returns, but nothing follows the switch, so it ends
                // the same way as the other dismiss cases.
                break;
            case 6:
                dialogInterface.dismiss();
                return;
            case 7:
                // cancel, unlike dismiss, also runs any cancel listener set on the dialog before
                // it closes.
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
