/*
 * Receives a picked Uri for the backup screen and starts work for it according to requestKind,
 * fixed at construction. A value of 0 passes the fragment and the Uri to BackupUriCoroutine, and
 * any other value passes them to BackupStartCoroutine; either one is handed to l7.A_2.u with W_2.g
 * of the fragment. A null Uri starts nothing.
 */
package app.backup;

import android.net.Uri;

import androidx.lifecycle.W_2;

import com.brinetix.easyhefz.drawer.backup.BackupFragment;

public final class UriResultCallback implements g.b_2 {
   public final int requestKind;

   public UriResultCallback(BackupFragment fragment, int requestKind) {
      this.requestKind = requestKind;
      this.fragment = fragment;
   }

   public final BackupFragment fragment;

   @Override
   public final void c(Object obj) {
      int kind = this.requestKind;
      // The cast expects c to receive only a Uri or null; any other type throws
      // ClassCastException.
      Uri uri = (Uri)obj;
      switch (kind) {
      case 0:
         if (uri != null) {
            l7.A_2.u(W_2.g(this.fragment), null, null, new BackupUriCoroutine(this.fragment, uri, null), 3);
         }
         return;
      default:
         if (uri != null) {
            l7.A_2.u(W_2.g(this.fragment), null, null, new BackupStartCoroutine(this.fragment, uri, null), 3);
         }
         return;
      }
   }
}
