/*
 * Carries the dialog's choices out to the screen that opened it; ItemDialogListener, for one,
 * calls it through the helper's actions field. Every method has an empty default, so a call the
 * screen does not override is silently dropped along with its completion callback. A screen that
 * handles an edit, move or delete must call onComplete itself for the dialog to close or reload.
 */
package dialogs;

import app.chapters.ActionLambda;
import app.flashcard.ui.DismissAction;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;

/**
 * What the chapter-selection dialog asks of the screen that opened it. Each screen overrides the
 * callbacks it handles; the others do nothing.
 */
public interface FlashcardActionListener {

    /** A chapter was picked (pick mode, the "open" button, or "view flashcard list"). */
    default void onChapterSelected(int chapterId) {
    }

    /** A chapter was created in the dialog and becomes the selection. */
    default void onChapterCreated(int chapterId) {
    }

    /** "Go to review page" was chosen for a chapter of a card set. */
    default void onReviewChapter(Chapter chapter, CardSet cardSet) {
    }

    /** The edited chapter is to be saved; onComplete closes the dialog. */
    default void onEditChapter(Chapter chapter, DismissAction onComplete) {
    }

    /** The edited card set is to be saved; onComplete closes the dialog. */
    default void onEditCardSet(CardSet cardSet, DismissAction onComplete) {
    }

    /** A card set is to be deleted; onComplete closes the dialog. */
    default void onDeleteCardSet(CardSet cardSet, DismissAction onComplete) {
    }

    /** The deletion of a chapter was confirmed; onComplete removes its files and reloads. */
    default void onDeleteChapter(Chapter chapter, ActionLambda onComplete) {
    }

    /** A chapter is to be moved to another card set; onComplete reloads the dialog. */
    default void onMoveChapter(Chapter chapter, ActionLambda onComplete) {
    }

    /** A message for the user. */
    default void showMessage(String message) {
    }

    /**
     * A tap on a media item; by default it is ignored like every other callback.
     */
    default void onMediaItemClick(MediaItem mediaItem) {
    }

    /**
     * A tap on a flashcard; a screen that does not override this ignores it.
     */
    default void onFlashcardClick(Flashcard flashcard) {
    }
}
