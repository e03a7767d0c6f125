// Decompiled library code that the first commit inlined into ChapterActionListener (AlertDialog.Builder.setSingleChoiceItems); the build takes the real library, ChapterActionListener calls its public API.
package anki;

import alerts.AlertDialogBuilder;
import dialog.DialogParams;

import android.content.DialogInterface;

final class ChapterActionListener {

    // builder.setSingleChoiceItems(items, currentIndex, listener), as inlined into the text-size dialog.
    static void setSingleChoiceItems(AlertDialogBuilder builder, CharSequence[] items, int currentIndex, DialogInterface.OnClickListener listener) {
        // Writes into the builder's own params in place; items is stored by reference, not copied.
        DialogParams params = builder.params;
        params.items = items;
        params.itemClickListener = listener;
        params.checkedItem = currentIndex;
        // currentIndex is stored as given, with no range check against items.
        params.singleChoice = true;
    }
}
