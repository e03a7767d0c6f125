/*
 * Click handler for the backup screen's buttons, whose action depends on actionKind, fixed at
 * construction. A value of 0 launches ChapterGroupingCoroutine for the fragment through l7.A_2.u
 * with l7.H_2.b. Any other value calls importLauncher.a with an array holding only the zip MIME
 * type.
 */
package app.backup;

import android.view.View;

import androidx.lifecycle.W_2;

import com.brinetix.easyhefz.drawer.backup.BackupFragment;

public final class BackupClickListener implements android.view.View.OnClickListener {
   public final int actionKind;

   public BackupClickListener(BackupFragment fragment, int actionKind) {
      this.actionKind = actionKind;
      this.fragment = fragment;
   }

   public final BackupFragment fragment;

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      int kind = this.actionKind;
      // Only 0 is matched; every other kind, not just 1, takes the import path.
      switch (kind) {
      case 0:
         BackupFragment backupFragment = this.fragment;
         l7.A_2.u(W_2.g(backupFragment), l7.H_2.b, null, new ChapterGroupingCoroutine(backupFragment, null), 2);
         return;
      default:
         this.fragment.importLauncher.a(new String[]{"application/zip"});
         return;
      }
   }
}
