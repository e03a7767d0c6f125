/*
 * Single-argument callback for the chapter-selection dialog; mode picks one of three actions on
 * the same helper. Mode 0 takes an Integer, reports it through onChapterCreated and closes the
 * dialog. Mode 1 removes an item: a CardSet goes straight to onDeleteCardSet with a DismissAction
 * to run later, while a Chapter first shows a dialog whose positive button hands it on. Any other
 * mode opens an edit form prefilled from a chapter or card set. In modes 1 and above, items of any
 * other type are ignored.
 */
package app.flashcard.ui;

import dialogs.FlashcardActionListener;

import aistudio.view.DialogClickListener;


import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import bindings.ChapterNameDialogBinding;
import bindings.CategoryNameDialogBinding;

import dialogs.ChapterSelectionDialogHelper;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;


public final class ItemActionHandler implements Function1 {
    public final int mode;
    public final ChapterSelectionDialogHelper state;

    public ItemActionHandler(ChapterSelectionDialogHelper chapterSelectionDialogHelper, int i) {
        this.mode = i;
        this.state = chapterSelectionDialogHelper;
    }

    @Override
    public final Object invoke(Object obj) {
        Object item = obj;
        ChapterSelectionDialogHelper chapterSelectionDialogHelper = state;
        switch (mode) {
            case 0:
                // Unboxing throws if the argument is null or is not an Integer.
                int intValue = (Integer) item;
                FlashcardActionListener actions = (FlashcardActionListener) chapterSelectionDialogHelper.actions;
                actions.onChapterCreated(intValue);
                // When the helper holds no dialog, only the callback runs.
                AlertDialog alertDialog = (AlertDialog) chapterSelectionDialogHelper.dialog;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(item, "item");
                // Calling getClass throws NullPointerException if the helper is null; the result
                // itself is unused.
                chapterSelectionDialogHelper.getClass();
                if (item instanceof CardSet) {
                    CardSet cardSet = (CardSet) item;
                    // Mode 0 makes this action close the helper's dialog whenever onDeleteCardSet
                    // invokes it.
                    DismissAction action = new DismissAction(chapterSelectionDialogHelper, 0);
                    ((FlashcardActionListener) chapterSelectionDialogHelper.actions).onDeleteCardSet(cardSet, action);
                } else if (item instanceof Chapter) {
                    Chapter chapter = (Chapter) item;
                    MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder((Context) chapterSelectionDialogHelper.context).setTitle("\u062a\u0623\u06cc\u06cc\u062f \u062d\u0630\u0641 \u0641\u0635\u0644");
                    String chapterName = chapter.getName();
                    alert.setMessage("\u0622\u06cc\u0627 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f \u06a9\u0647 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u0641\u0635\u0644 '" + chapterName + "' \u0648 \u062a\u0645\u0627\u0645 \u06a9\u0627\u0631\u062a\u200c\u0647\u0627\u06cc \u0622\u0646 \u0631\u0627 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f\u061f");
                    // The chapter is acted on only if the positive button is pressed, through
                    // DialogClickListener code 13 with the helper and chapter. The negative button
                    // just closes the dialog.
                    alert.setPositiveButton("\u062d\u0630\u0641", new DialogClickListener(13, chapterSelectionDialogHelper, chapter));
                    alert.setNegativeButton("\u0644\u063a\u0648", null);
                    alert.show();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(item, "item");
                chapterSelectionDialogHelper.getClass();
                Context context = (Context) chapterSelectionDialogHelper.context;
                if (item instanceof Chapter) {
                    Chapter chapter2 = (Chapter) item;
                    LayoutInflater inflater = LayoutInflater.from(context);
                    ChapterNameDialogBinding chapterEditBinding = ChapterNameDialogBinding.inflate(inflater);
                    String chapterName2 = chapter2.getName();
                    ((TextInputEditText) chapterEditBinding.nameInput).setText(chapterName2);
                    MaterialAlertDialogBuilder alert2 = new MaterialAlertDialogBuilder(context).setTitle("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0641\u0635\u0644").setView((LinearLayout) chapterEditBinding.root);
                    // This is a different DialogClickListener class from the imported one. It
                    // takes binding, helper and item first and the code last; code 9 is used for
                    // chapters and 10 for card sets.
                    alert2.setPositiveButton("\u0630\u062e\u06cc\u0631\u0647", new anki.DialogClickListener(chapterEditBinding, chapterSelectionDialogHelper, chapter2, 9));
                    alert2.setNegativeButton("\u0644\u063a\u0648", null);
                    alert2.show();
                } else if (item instanceof CardSet) {
                    CardSet cardSet2 = (CardSet) item;
                    LayoutInflater inflater2 = LayoutInflater.from(context);
                    CategoryNameDialogBinding ttsRepository = CategoryNameDialogBinding.inflate(inflater2);
                    // For a card set, the field is filled from its category.
                    String str = cardSet2.getCategory();
                    ((TextInputEditText) ttsRepository.nameInput).setText(str);
                    MaterialCardView materialCardView = (MaterialCardView) ttsRepository.root;
                    MaterialAlertDialogBuilder alert3 = new MaterialAlertDialogBuilder(context).setTitle("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc").setView(materialCardView);
                    alert3.setPositiveButton("\u0630\u062e\u06cc\u0631\u0647", new anki.DialogClickListener(ttsRepository, chapterSelectionDialogHelper, cardSet2, 10));
                    alert3.setNegativeButton("\u0644\u063a\u0648", null);
                    alert3.show();
                }
                return Unit.INSTANCE;
        }
        // Reached only from mode 0's break; the other modes return inside the switch.
        return Unit.INSTANCE;
    }
}
