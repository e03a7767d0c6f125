/*
 * Long-press handler for a list row that offers item actions in a dialog. While the adapter is in
 * selection mode, it only consumes the press. A Chapter gets a two-entry list answered by an
 * ActionDialogListener in mode 0. A CardSet gets a one-entry list answered by mode 1. Items of
 * other types show nothing. Every path returns true, which marks the long press as consumed.
 */
package app.flashcard.ui;

import android.content.Context;
import android.view.View;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class LongPressListener implements View.OnLongClickListener {
    public final MediaManager adapter;
    public final ItemHolder holder;
    public final Object item;

    public LongPressListener(MediaManager mediaManager, ItemHolder itemHolder, Object obj) {
        this.adapter = mediaManager;
        this.holder = itemHolder;
        this.item = obj;
    }

    @Override
    public final boolean onLongClick(View v) {
        MediaManager adapter = this.adapter;
        if (adapter.selectionMode) {
            return true;
        }
        // The row's own view supplies the context for the dialog.
        Context context = holder.root.getContext();
        Object item = this.item;
        if (!(item instanceof Chapter)) {
            if (!(item instanceof CardSet)) {
                return true;
            }
            String[] options = {"\u0648\u06cc\u0631\u0627\u06cc\u0634"};
            MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(context).setTitle("\u0639\u0645\u0644\u06cc\u0627\u062a \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc");
            // The mode 1 listener reacts only to entry 0, which matches this single option.
            alert.setItems((CharSequence[]) options, new ActionDialogListener(adapter, item, 1));
            alert.setNegativeButton("\u0644\u063a\u0648", null);
            alert.show();
            return true;
        }
        String[] options2 = {"\u0648\u06cc\u0631\u0627\u06cc\u0634", "\u0627\u0646\u062a\u0642\u0627\u0644"};
        MaterialAlertDialogBuilder alert2 = new MaterialAlertDialogBuilder(context).setTitle("\u0639\u0645\u0644\u06cc\u0627\u062a \u0641\u0635\u0644");
        // Mode 0 handles both entries: entry 0 goes to onSelect and entry 1 goes to onAction.
        alert2.setItems((CharSequence[]) options2, new ActionDialogListener(adapter, item, 0));
        alert2.setNegativeButton("\u0644\u063a\u0648", null);
        alert2.show();
        return true;
    }
}
