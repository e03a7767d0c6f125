/*
 * Click listener for the chapter-selection dialog's buttons, with mode choosing the behaviour.
 * Mode 0 goes back to the card-set list. Mode 1 opens a create form that matches the current
 * browse state: a category-name form while card sets show, or a chapter-name form while chapters
 * show. These are confirmed through DialogClickListener codes 12 and 14. Any other mode confirms
 * the selected chapter by reporting its id and closing the dialog.
 */
package app.flashcard.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import bindings.ChapterNameDialogBinding;
import bindings.CategoryNameDialogBinding;

import aistudio.view.DialogClickListener;

import dialogs.ChapterSelectionDialogHelper;

import dialogs.FlashcardActionListener;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.NoWhenBranchMatchedException;

public final class ClickAction implements View.OnClickListener {
    public final int mode;
    public final ChapterSelectionDialogHelper state;

    public ClickAction(ChapterSelectionDialogHelper chapterSelectionDialogHelper, int i) {
        this.mode = i;
        this.state = chapterSelectionDialogHelper;
    }

    @Override
    public final void onClick(View view) {
        ChapterSelectionDialogHelper chapterSelectionDialogHelper = state;
        switch (mode) {
            case 0:
                chapterSelectionDialogHelper.setState(BrowseState.SHOWING_CARDSETS);
                return;
            case 1:
                // Ordinal 0 is SHOWING_CARDSETS and 1 is SHOWING_CHAPTERS, following the enum's
                // declaration order.
                int ordinal = ((BrowseState) chapterSelectionDialogHelper.browseState).ordinal();
                Context context = (Context) chapterSelectionDialogHelper.context;
                if (ordinal == 0) {
                    CategoryNameDialogBinding ttsRepository = CategoryNameDialogBinding.inflate(LayoutInflater.from(context));
                    MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(context).setView((MaterialCardView) ttsRepository.root);
                    // Code 12 receives the category binding and the helper. The negative button
                    // has no listener, so it only closes the form.
                    alert.setPositiveButton("\u0627\u06cc\u062c\u0627\u062f", new DialogClickListener(12, ttsRepository, chapterSelectionDialogHelper));
                    alert.setNegativeButton("\u0644\u063a\u0648", null);
                    alert.show();
                    return;
                } else if (ordinal == 1) {
                    ChapterNameDialogBinding chapterEditBinding = ChapterNameDialogBinding.inflate(LayoutInflater.from(context));
                    MaterialAlertDialogBuilder alert2 = new MaterialAlertDialogBuilder(context).setView((LinearLayout) chapterEditBinding.root);
                    // Code 14 does the same job for the chapter-name form.
                    alert2.setPositiveButton("\u0627\u06cc\u062c\u0627\u062f", new DialogClickListener(14, chapterEditBinding, chapterSelectionDialogHelper));
                    alert2.setNegativeButton("\u0644\u063a\u0648", null);
                    alert2.show();
                    return;
                } else {
                    // Reached only if BrowseState gains a third value.
                    throw new NoWhenBranchMatchedException();
                }
            default:
                final Chapter chapter = (Chapter) chapterSelectionDialogHelper.selectedChapter;
                // The early return happens only when a chapter is selected and the helper holds a
                // dialog. Otherwise control reaches the message below.
                if (chapter != null) {
                    ((FlashcardActionListener) chapterSelectionDialogHelper.actions).onChapterSelected(chapter.getChapterId());
                    AlertDialog alertDialog = (AlertDialog) chapterSelectionDialogHelper.dialog;
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                        return;
                    }
                }
                ((FlashcardActionListener) chapterSelectionDialogHelper.actions).showMessage("\u0644\u0637\u0641\u0627\u064b \u06cc\u06a9 \u0641\u0635\u0644 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.");
                return;
        }
    }
}
