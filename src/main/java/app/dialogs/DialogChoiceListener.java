/*
 * Wraps a DialogClickListener built from the kind, owner and payload, and forwards every click to
 * it unchanged, dialog and button index included.
 */
package app.dialogs;

import android.content.DialogInterface;

import aistudio.view.DialogClickListener;

/**
 * The name the multi-select edit choice (kind 4: quick edit or AI chat for one card) is built
 * under; the branches are aistudio.view.DialogClickListener's, picked by the same kind, owner and
 * payload.
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final DialogClickListener listener;

    public DialogChoiceListener(int kind, Object owner, Object payload) {
        // The delegate is made once at construction, and every click reuses it.
        this.listener = new DialogClickListener(kind, owner, payload);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, which);
    }
}
