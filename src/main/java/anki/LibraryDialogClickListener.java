/*
 * Drives the library's import dialogs through one click listener whose behaviour depends on
 * caseIndex. Case 0 handles a choice list: item 0 opens a second dialog, and item 1 navigates to
 * another destination. The second dialog's positive and neutral buttons reuse this class. Case 1
 * launches the file picker. Any other index opens the AnkiWeb shared-decks page, with an error
 * toast on failure.
 */
package anki;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.brinetix.easyhefz.drawer.LibraryFragment;

public final class LibraryDialogClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final LibraryFragment libraryFragment;

    public LibraryDialogClickListener(LibraryFragment libraryFragment, int i) {
        this.caseIndex = i;
        this.libraryFragment = libraryFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        LibraryFragment fragment = this.libraryFragment;
        switch (this.caseIndex) {
            case 0:
                // which is the index of the tapped list item; indices other than 0 and 1 do
                // nothing.
                if (which != 0) {
                    if (which == 1) {
                        // The numeric value is a navigation resource id; the null arguments and
                        // options navigate with defaults.
                        NavHostFragment.findNavController(fragment).navigate(2131361879, null, null);
                    }
                } else {
                    MaterialAlertDialogBuilder celestialDialogBuilder = new MaterialAlertDialogBuilder(fragment.requireContext()).setTitle("وارد کردن از Anki");
                    celestialDialogBuilder.setMessage("برای وارد کردن، ابتدا یک بسته کارت (.apkg) از سایت AnkiWeb دانلود کنید، سپس آن را از طریق این گزینه انتخاب و وارد نمایید.");
                    celestialDialogBuilder.setPositiveButton("وارد کردن فایل .apkg", new LibraryDialogClickListener(fragment, 1));
                    LibraryDialogClickListener libraryDialogClickListener = new LibraryDialogClickListener(fragment, 2);
                    celestialDialogBuilder.setNeutralButton("رفتن به سایت AnkiWeb", libraryDialogClickListener);
                    // A null listener on the negative button just dismisses the dialog.
                    celestialDialogBuilder.setNegativeButton("لغو", null);
                    celestialDialogBuilder.show();
                }
                return;
            case 1:
                fragment.filePicker.launch(new String[]{"*/*"});
                return;
            default:
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://ankiweb.net/shared/decks"));
                    // A detached fragment throws; the exception is caught below and shown as a
                    // toast, as is any failure to start a browser.
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(fragment.requireContext(), "خطا در باز کردن مرورگر وب.", 0).show();
                }
                return;
        }
    }
}
