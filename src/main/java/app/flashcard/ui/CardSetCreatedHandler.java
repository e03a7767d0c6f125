/*
 * Runs after a card set has been created. It stores the new card-set and chapter lists on the
 * dialog helper and shows a message that embeds the given name. With a non-null card set, the
 * helper selects it, switches to chapter view and reloads chapters. With null, it returns to the
 * card-set list. Both lists are checked for null first and throw if either is missing.
 */
package app.flashcard.ui;

import dialogs.FlashcardActionListener;

import dialogs.ChapterSelectionDialogHelper;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;

import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;


public final class CardSetCreatedHandler implements Function3 {
    public final ChapterSelectionDialogHelper helper;
    public final String name;

    public CardSetCreatedHandler(ChapterSelectionDialogHelper chapterSelectionDialogHelper, String str) {
        this.helper = chapterSelectionDialogHelper;
        this.name = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CardSet cardSet = (CardSet) obj;
        List newCardSets = (List) obj2;
        List newChapters = (List) obj3;
        Intrinsics.checkNotNullParameter(newCardSets, "cardSets");
        Intrinsics.checkNotNullParameter(newChapters, "chapters");
        ChapterSelectionDialogHelper chapterSelectionDialogHelper = helper;
        // The helper's lists are replaced outright, not merged with the old ones.
        chapterSelectionDialogHelper.cardSets = newCardSets;
        chapterSelectionDialogHelper.chapters = newChapters;
        String concat = "\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc '" + name + "' \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u06cc\u062c\u0627\u062f \u0634\u062f.";
        ((FlashcardActionListener) chapterSelectionDialogHelper.actions).showMessage(concat);
        // The set is stored before setState and refreshChapters so both later calls see the new
        // selection.
        if (cardSet != null) {
            chapterSelectionDialogHelper.selectedCardSet = cardSet;
            chapterSelectionDialogHelper.setState(BrowseState.SHOWING_CHAPTERS);
            chapterSelectionDialogHelper.refreshChapters();
            return Unit.INSTANCE;
        }
        chapterSelectionDialogHelper.setState(BrowseState.SHOWING_CARDSETS);
        return Unit.INSTANCE;
    }
}
