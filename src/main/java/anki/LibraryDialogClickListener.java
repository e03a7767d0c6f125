package anki;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.brinetix.easyhefz.drawer.LibraryFragment;

/**
 * Handles three dialogs by caseIndex: the import menu, the file picker button and the website
 * button.
 */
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
                // Item 0 opens the import help dialog; item 1 navigates; other items do nothing.
                if (which != 0) {
                    if (which == 1) {
                        F3.v_2.w(fragment).i(2131361879, null, null);
                    }
                } else {
                    U4.b_2 celestialDialogBuilder = new U4.b_2(fragment.h0()).i("وارد کردن از Anki");
                    celestialDialogBuilder.a.f = "برای وارد کردن، ابتدا یک بسته کارت (.apkg) از سایت AnkiWeb دانلود کنید، سپس آن را از طریق این گزینه انتخاب و وارد نمایید.";
                    celestialDialogBuilder.h("وارد کردن فایل .apkg", new LibraryDialogClickListener(fragment, 1));
                    LibraryDialogClickListener libraryDialogClickListener = new LibraryDialogClickListener(fragment, 2);
                    k.d_2 alertParams = celestialDialogBuilder.a;
                    alertParams.k = "رفتن به سایت AnkiWeb";
                    alertParams.l = libraryDialogClickListener;
                    celestialDialogBuilder.g("لغو", null);
                    celestialDialogBuilder.e();
                }
                return;
            case 1:
                fragment.filePicker.a(new String[]{"*/*"});
                return;
            default:
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://ankiweb.net/shared/decks"));
                    // A null host means the fragment is detached; the thrown exception is caught
                    // below and shown as a toast, as is any failure to start a browser.
                    M1.D_2 fragmentHost = fragment.H;
                    if (fragmentHost != null) {
                        fragmentHost.r.startActivity(intent, null);
                    } else {
                        throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                    }
                } catch (Exception e) {
                    Toast.makeText(fragment.h0(), "خطا در باز کردن مرورگر وب.", 0).show();
                }
                return;
        }
    }
}
