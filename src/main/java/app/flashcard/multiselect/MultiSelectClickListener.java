/*
 * Turns one click on a multi-select toolbar button into an action on the flashcards currently
 * selected in the adapter, chosen by the action code fixed at construction. Each action except
 * close takes a sorted copy of the adapter's selection, logs its size and then either opens a
 * Material dialog or shows a message. The chosen cards are handed on to listener objects built
 * from the shared HomeDependencies, which carry out the delete, edit or move only after the user
 * picks an option.
 */
package app.flashcard.multiselect;

import app.aigeneration.callbacks.DialogDismissListener;
import app.chapters.ChoiceClickListener;
import app.chapters.DismissListener;
import app.chapters.HomeDependencies;
import app.dialogs.DialogChoiceListener;
import app.flashcard.ui2.FlashcardAdapter;
import app.helpers.DialogManager;
import app.lambdas.FlashcardLambda;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import androidx.core.widget.TextViewCompat;

import java.util.List;

import kotlin.collections.CollectionsKt;


import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class MultiSelectClickListener implements View.OnClickListener {
    /**
     * Fixed per button: 0 closes multi-select, 1 deletes, 2 edits, and any other value moves.
     */
    public final int action;
    public final MultiSelectManager manager;

    /**
     * One instance is built per toolbar button, so the same manager is shared while the action
     * code differs.
     */
    public MultiSelectClickListener(MultiSelectManager multiSelectManager, int action) {
        this.action = action;
        this.manager = multiSelectManager;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Holds the sorted selection for whichever branch runs, and is empty when the manager has
        // no adapter.
        List filter;
        MultiSelectManager multiSelectManager = this.manager;
        switch (this.action) {
            // Close needs no selection, so it skips the snapshot and just ends multi-select mode.
            case 0:
                Log.d("MultiSelectManager", "Close button clicked");
                multiSelectManager.stopMultiSelect();
                return;
            case 1:
                FlashcardAdapter flashcardAdapter = multiSelectManager.adapter;
                if (flashcardAdapter != null) {
                    // toList copies the selection before sortedWith orders it, so the list the
                    // dialog listener receives does not change if the adapter's selection changes
                    // while the dialog is open.
                    filter = CollectionsKt.sortedWith(CollectionsKt.toList(flashcardAdapter.selectedCards), new FlashcardLambda(22));
                } else {
                    filter = CollectionsKt.emptyList();
                }
                Log.d("MultiSelectManager", "Delete clicked: " + filter.size() + " items");
                // With nothing selected, or no adapter, delete only logs and returns without
                // showing a dialog.
                if (!filter.isEmpty()) {
                    DialogManager dialogManager = multiSelectManager.dialogManager;
                    HomeDependencies homeDependencies = dialogManager.homeDependencies;
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(homeDependencies.context).setTitle("حذف کارت\u200cها");
                    String message = "آیا از حذف " + filter.size() + " کارت انتخاب شده مطمئن هستید؟";
                    alertDialogBuilder.setMessage(message);
                    // The confirm button gets the same sorted snapshot that was counted in the
                    // message, so the number shown matches the cards passed on.
                    alertDialogBuilder.setPositiveButton("حذف", new ChoiceClickListener(homeDependencies, filter, 0));
                    // A null listener leaves "cancel" to the dialog's default behaviour, which is
                    // to close the dialog and do nothing else.
                    alertDialogBuilder.setNegativeButton("لغو", null);
                    // Runs on every way the dialog closes, whether after confirming, cancelling or
                    // tapping outside.
                    alertDialogBuilder.setOnDismissListener(new DismissListener(homeDependencies, 2));
                    alertDialogBuilder.show();
                    return;
                }
                return;
            case 2:
                FlashcardAdapter flashcardAdapter2 = multiSelectManager.adapter;
                if (flashcardAdapter2 != null) {
                    filter = CollectionsKt.sortedWith(CollectionsKt.toList(flashcardAdapter2.selectedCards), new FlashcardLambda(22));
                } else {
                    filter = CollectionsKt.emptyList();
                }
                Log.d("MultiSelectManager", "Edit clicked: " + filter.size() + " items");
                // Editing works on a single card, so first() is safe here because the size has
                // just been checked to be exactly one.
                if (filter.size() == 1) {
                    Flashcard flashcard = (Flashcard) CollectionsKt.first(filter);
                    DialogManager dialogManager2 = multiSelectManager.dialogManager;
                    HomeDependencies homeDependencies = dialogManager2.homeDependencies;
                    // The position of each entry in this array is the index that the items
                    // listener receives, so reordering the array changes which edit path a choice
                    // starts.
                    CharSequence[] charSequenceArr = {"ویرایش ساده", "ویرایش پیشرفته (AI)"};
                    Context context = homeDependencies.context;
                    TextView textView = new TextView(context);
                    textView.setText("انتخاب نوع ویرایش");
                    textView.setTextDirection(4);
                    textView.setTextAlignment(5);
                    // Together with the direction and alignment settings above, this lays out the
                    // custom title for the right-to-left text it shows.
                    textView.setGravity(8388627);
                    textView.setPadding(72, 48, 72, 24);
                    TextViewCompat.setTextAppearance(textView, android.R.style.TextAppearance_DeviceDefault_Large);
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(context);
                    alertDialogBuilder.setCustomTitle(textView);
                    alertDialogBuilder.setItems(charSequenceArr, new DialogChoiceListener(4, homeDependencies, flashcard));
                    alertDialogBuilder.setNegativeButton("لغو", null);
                    alertDialogBuilder.show();
                    return;
                } else {
                    // For more than one card, edit shows a message and clears the selection
                    // through the shared dependencies instead of opening a dialog.
                    if (filter.size() > 1) {
                        DialogManager dialogManager3 = multiSelectManager.dialogManager;
                        HomeDependencies homeDependencies = dialogManager3.homeDependencies;
                        homeDependencies.mediaManager.showMessage("عملیات گروهی پیشرفته در این نسخه غیرفعال است.");
                        homeDependencies.flashcardAdapter.clearSelection();
                        return;
                    }
                    // When no cards are selected, edit does nothing beyond the log line.
                    return;
                }
            // Catches every action code except 0, 1 and 2, so a mistyped code leads to the move
            // flow.
            default:
                FlashcardAdapter flashcardAdapter4 = multiSelectManager.adapter;
                if (flashcardAdapter4 != null) {
                    filter = CollectionsKt.sortedWith(CollectionsKt.toList(flashcardAdapter4.selectedCards), new FlashcardLambda(22));
                } else {
                    filter = CollectionsKt.emptyList();
                }
                Log.d("MultiSelectManager", "Move clicked: " + filter.size() + " items");
                if (!filter.isEmpty()) {
                    DialogManager dialogManager4 = multiSelectManager.dialogManager;
                    HomeDependencies homeDependencies2 = dialogManager4.homeDependencies;
                    Context context2 = homeDependencies2.context;
                    // The four move targets are passed by index to the ChoiceClickListener, which
                    // receives the same sorted snapshot, so the order of this array has to match
                    // what that listener expects.
                    CharSequence[] charSequenceArr = {"انتقال به دسته و فصل دیگر", "انتقال به بالای لیست", "انتقال به پایین لیست", "شماره کارت مقصد را وارد کنید"};
                    TextView textView = new TextView(context2);
                    textView.setText("انتقال " + filter.size() + " کارت");
                    textView.setTextDirection(4);
                    textView.setTextAlignment(5);
                    textView.setGravity(8388627);
                    textView.setPadding(72, 48, 72, 24);
                    TextViewCompat.setTextAppearance(textView, android.R.style.TextAppearance_DeviceDefault_Large);
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(context2);
                    alertDialogBuilder.setCustomTitle(textView);
                    alertDialogBuilder.setItems(charSequenceArr, new ChoiceClickListener(homeDependencies2, filter, 1));
                    // Unlike the delete dialog, cancel here has its own listener in addition to
                    // the dismiss listener below, which runs on every close.
                    alertDialogBuilder.setNegativeButton("لغو", new DialogDismissListener(6));
                    alertDialogBuilder.setOnDismissListener(new DismissListener(homeDependencies2, 3));
                    alertDialogBuilder.show();
                    return;
                }
                return;
        }
    }
}
