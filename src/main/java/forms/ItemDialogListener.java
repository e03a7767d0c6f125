/*
 * Is the click listener of a list dialog shown for one chapter of one card set. It reports the
 * pick to the screen's FlashcardActionListener through the helper, then closes both that list
 * dialog and the chapter-selection dialog.
 */
package forms;

import android.content.DialogInterface;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import dialogs.ChapterSelectionDialogHelper;

/**
 * A pick in the chapter's options dialog: entry 0 opens the chapter's flashcard list, entry 1 the
 * review page; either closes the chapter-selection dialog.
 */
public final class ItemDialogListener implements DialogInterface.OnClickListener {
    public final ChapterSelectionDialogHelper helper;
    public final Chapter chapter;
    public final CardSet cardSet;
    public final int kind;

    public ItemDialogListener(ChapterSelectionDialogHelper helper, Chapter chapter, CardSet cardSet, int kind) {
        this.helper = helper;
        this.chapter = chapter;
        this.cardSet = cardSet;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the position of the tapped entry; any other value reports nothing but still
        // closes both dialogs.
        if (which == 0) {
            helper.actions.onChapterSelected(chapter.getChapterId());
        } else if (which == 1) {
            helper.actions.onReviewChapter(chapter, cardSet);
        }
        // The options dialog is closed first, then the chapter-selection dialog behind it, so no
        // dialog stays open after a pick.
        dialog.dismiss();
        helper.dismiss();
    }
}
