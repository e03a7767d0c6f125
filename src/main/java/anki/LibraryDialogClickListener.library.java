// Decompiled library code that the first commit inlined into LibraryDialogClickListener (Fragment.startActivity, AlertDialog.Builder.setNeutralButton); the build takes the real library, LibraryDialogClickListener calls its public API.
package anki;

import android.content.Intent;

import com.brinetix.easyhefz.drawer.LibraryFragment;

final class LibraryDialogClickListener {

    // Fragment.startActivity(intent), as inlined into onClick.
    static void startActivity(LibraryFragment fragment, Intent intent) {
        // A null host means the fragment is detached; the thrown exception is caught
        // below and shown as a toast, as is any failure to start a browser.
        M1.D_2 fragmentHost = fragment.H;
        // With a host, the intent goes to startActivity on its r, with null options.
        if (fragmentHost != null) {
            fragmentHost.r.startActivity(intent, null);
        } else {
            // The message names the fragment through its toString; no activity is started on this
            // path.
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
    }

    // celestialDialogBuilder.setNeutralButton(text, listener), as inlined into the import dialog (text left out: app text).
    static void setNeutralButton(U4.b_2 celestialDialogBuilder, LibraryDialogClickListener libraryDialogClickListener) {
        // Only field l of the builder's a is set, to the listener; the button text and every other
        // field stay as they were.
        k.d_2 alertParams = celestialDialogBuilder.a;
        alertParams.l = libraryDialogClickListener;
    }
}
