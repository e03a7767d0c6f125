// Decompiled library code that the first commit inlined into FlashcardLoader (AlertDialog.Builder.setCancelable); the build takes the real library, FlashcardLoader calls its public API.
package app.exam;

import androidx.appcompat.app.AlertController;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

final class FlashcardLoader {

    // builder.setCancelable(false), as inlined into the exam's progress dialog.
    static void setNotCancelable(MaterialAlertDialogBuilder builder) {
        AlertController.AlertParams alertParams = builder.P;
        // The flag is set on the builder's parameters before the dialog is created. The false
        // value then keeps the back key and outside touches from cancelling the progress dialog.
        alertParams.mCancelable = false;
    }
}
