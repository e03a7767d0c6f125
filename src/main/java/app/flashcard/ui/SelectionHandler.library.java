// Decompiled library code that the first commit inlined into SelectionHandler (AlertDialog.Builder.setView and setAdapter); the build takes the real library, SelectionHandler calls its public API.
package app.flashcard.ui;

import appcompat.AlertParams;
import material.AlertDialogBuilder;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Sets a dialog builder's custom view, list adapter and click listener in one step.
 */
final class SelectionHandler {

    // builder.setView(content) and builder.setAdapter(adapter, listener), as inlined into the chapter dialog.
    static void setViewAndAdapter(AlertDialogBuilder builder, View content, ListAdapter adapter, DialogInterface.OnClickListener listener) {
        // The three values are only written into the builder's params object and nothing is shown
        // here; calling again replaces all three.
        AlertParams alertParams = builder.params;
        alertParams.view = content;
        alertParams.adapter = adapter;
        alertParams.listener = listener;
    }
}
