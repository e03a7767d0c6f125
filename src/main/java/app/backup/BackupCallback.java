/*
 * Builds a non-cancelable progress dialog for restoring data and exposes hooks that drive it
 * through a restore. onScanArchive or onStart shows it at 0%; onReadMetadata, onProgress and
 * onRestoreProgress update its message, bar and percent text; onFinish or either onError closes it
 * and reports the outcome. Every hook except onReadMetadata either goes through updateProgress or
 * dismisses the dialog, so the message, bar and percent stay in step. The dialog and its three
 * views are fixed at construction, and only fragment can be reassigned later. All hooks touch
 * views, so they belong on the main thread.
 */
package app.backup;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brinetix.easyhefz.drawer.backup.BackupFragment;

public final class BackupCallback {
   public final AlertDialog dialog;
   public final TextView messageView;
   public final ProgressBar progressBar;
   public final TextView percentView;
   /** The backup screen whose merge takes the restored data (onFinishRestore). */
   public BackupFragment fragment;

   /**
    * Builds the same dialog as the one-argument constructor, then keeps fragment; the one-argument
    * form leaves fragment null.
    */
   public BackupCallback(Context context, BackupFragment fragment) {
      this(context);
      this.fragment = fragment;
   }

   public BackupCallback(Context context) {
      // Vertical stack (orientation 1) that holds the message, the bar and the percent text, in
      // that order.
      LinearLayout l = new LinearLayout(context);
      l.setOrientation(1);
      l.setPadding(60, 40, 60, 40);

      TextView msg = new TextView(context);
      msg.setText("در حال آماده‌سازی...");
      msg.setTextSize(16f);
      msg.setPadding(0, 0, 0, 30);
      this.messageView = msg;

      // A horizontal determinate bar scaled 0 to 100, so the int passed to updateProgress is read
      // directly as a percentage.
      ProgressBar pb = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
      pb.setMax(100);
      pb.setProgress(0);
      pb.setIndeterminate(false);
      this.progressBar = pb;

      TextView pct = new TextView(context);
      pct.setText("0%");
      pct.setTextSize(14f);
      pct.setGravity(Gravity.END);
      pct.setPadding(0, 10, 0, 0);
      this.percentView = pct;

      l.addView(this.messageView);
      l.addView(this.progressBar);
      l.addView(this.percentView);

      // setCancelable(false) keeps back presses and outside taps from closing the dialog, so only
      // onFinish or onError dismiss it.
      AlertDialog dialog = (new AlertDialog.Builder(context)).setTitle("بازیابی اطلاعات").setView(l).setCancelable(false).create();
      this.dialog = dialog;
   }

   /**
    * Sets the message, bar and percent label together. The bar clamps to 0..100 but the label does
    * not, so updateProgress(120, m) shows a full bar with the text 120%.
    */
   public final void updateProgress(int i, String str) {
      this.messageView.setText(str);
      this.progressBar.setProgress(i);
      this.percentView.setText(i + "%");
   }
   /** Shows the dialog (if closed) at 0% with the preparing message. */
   public final void onStart() {
      // show is skipped when the dialog is already visible, so onStart after onScanArchive only
      // resets the bar to 0 and swaps the message.
      if (!this.dialog.isShowing()) {
         this.dialog.show();
      }
      updateProgress(0, "آماده‌سازی پایگاه داده...");
   }

   public final void onProgress(String message, int percent) {
      updateProgress(percent, message);
   }

   /** Closes the dialog and tells the user the restore finished. */
   public final void onFinish() {
      if (this.dialog.isShowing()) {
         this.dialog.dismiss();
      }
      // The toast takes the dialog's own context, which is still reachable after dismiss.
      Toast.makeText(this.dialog.getContext(), "بازیابی با موفقیت انجام شد", Toast.LENGTH_SHORT).show();
   }

   /** The archive is being opened: the dialog shows. */
   public final void onScanArchive() {
      if (!this.dialog.isShowing()) {
         this.dialog.show();
      }
      updateProgress(0, "در حال بررسی فایل پشتیبان...");
   }

   /**
    * Changes only the message; the bar and the percent keep their last values.
    */
   public final void onReadMetadata() {
      this.messageView.setText("در حال خواندن اطلاعات پشتیبان...");
   }

   /** done of total media files are restored. */
   public final void onRestoreProgress(int done, int total, int percent) {
      // Example: done 3, total 12, percent 25 sets the bar to 25 and the label to 25%, and appends
      // 3 and 12 to the fixed file-restore message.
      updateProgress(percent, "بازیابی فایل‌ها: " + done + " از " + total);
   }

   /** The restore failed: the progress dialog closes and the title and message are shown. */
   public final void onError(String title, String message, Exception e) {
      if (this.dialog.isShowing()) {
         this.dialog.dismiss();
      }
      // The failure is shown in a fresh AlertDialog whose single OK button only closes it.
      new AlertDialog.Builder(this.dialog.getContext()).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
   }

   /** Closes the dialog and shows the failure's message. */
   public final void onError(Exception e) {
      if (this.dialog.isShowing()) {
         this.dialog.dismiss();
      }
      // A null exception message is concatenated as the text null.
      Toast.makeText(this.dialog.getContext(), "خطا در ذخیره اطلاعات: " + e.getMessage(), Toast.LENGTH_SHORT).show();
   }
}
