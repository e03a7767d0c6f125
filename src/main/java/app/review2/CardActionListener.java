/*
 * Click handler for a dialog owned by DialogManager that sends one CardAction to the owner's
 * ReviewFragment, chosen by kind rather than by which button was clicked.
 */
package app.review2;

import android.content.DialogInterface;

import com.brinetix.easyhefz.review.view.ReviewFragment;

import reviewdialog.DialogManager;

import app.review.CardAction;

public final class CardActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DialogManager owner;

    public CardActionListener(DialogManager dialogManager, int i) {
        this.kind = i;
        this.owner = dialogManager;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 resets, 1 removes, 2 requests a fracture, and every other value cancels one; the
        // button index i is never read.
        switch (this.kind) {
            case 0:
                ((ReviewFragment) this.owner.fragment).submitResult(CardAction.RESET_CARD);
                return;
            case 1:
                ((ReviewFragment) this.owner.fragment).submitResult(CardAction.REMOVE_CARD);
                return;
            case 2:
                ((ReviewFragment) this.owner.fragment).submitResult(CardAction.REQUEST_FRACTURE);
                return;
            default:
                ((ReviewFragment) this.owner.fragment).submitResult(CardAction.CANCEL_FRACTURE);
                return;
        }
    }
}
