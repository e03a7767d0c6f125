/*
 * Selects the back side for FlashcardClickTask by passing front as false. The "back" media item is
 * read, and PlayBackMediaAction opens the dialog.
 */
package app.chapters;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlin.coroutines.Continuation;

/** FlashcardClickTask for the card's back side (FlashcardClickListener's other mode). */
public final class FlashcardAltClickTask extends FlashcardClickTask {
    public FlashcardAltClickTask(HomeDependencies homeDependencies, Flashcard flashcard, Continuation continuation) {
        super(homeDependencies, flashcard, false, continuation);
    }
}
