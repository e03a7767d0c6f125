/*
 * Tells DiffUtil when two list entries are the same item and when that item's shown data has
 * changed, for several item types chosen by kind. CardSetAdapter uses kind 0 and ChapterAdapter
 * uses kind 1. Kind 2 compares Flashcard, kind 3 and any unlisted kind compare StoreItemDto, and
 * kind 4 compares UserFlashcardPackDto. Every branch casts both arguments, so the kind must match
 * the adapter's item type or a ClassCastException follows.
 */
package app.flashcard.ui2;

import com.brinetix.easyhefz.api.models.StoreItemDto;
import com.brinetix.easyhefz.api.models.UserFlashcardPackDto;
import com.brinetix.easyhefz.data.flashcard.entity.CardSetWithCount;
import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                return ((CardSetWithCount) oldItem).equals((CardSetWithCount) newItem);
            case 1:
                return ((ChapterWithCount) oldItem).equals((ChapterWithCount) newItem);
            case 2:
                // The media flags are not part of a card's equals: a side that gained or lost its media rebinds too.
                return ((Flashcard) oldItem).equals((Flashcard) newItem) && ((Flashcard) oldItem).getHasFrontMedia() == ((Flashcard) newItem).getHasFrontMedia() && ((Flashcard) oldItem).getHasBackMedia() == ((Flashcard) newItem).getHasBackMedia();
            case 3:
                return ((StoreItemDto) oldItem).equals((StoreItemDto) newItem);
            case 4:
                return ((UserFlashcardPackDto) oldItem).equals((UserFlashcardPackDto) newItem);
            default:
                return ((StoreItemDto) oldItem).equals((StoreItemDto) newItem);
        }
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                CardSetWithCount cardSetWithCount = (CardSetWithCount) oldItem;
                CardSetWithCount cardSetWithCount2 = (CardSetWithCount) newItem;
                // areEqual is null-safe, so two null categories count as the same item.
                return Intrinsics.areEqual(cardSetWithCount.getCardSet().getCategory(), cardSetWithCount2.getCardSet().getCategory());
            case 1:
                ChapterWithCount chapterWithCount = (ChapterWithCount) oldItem;
                ChapterWithCount chapterWithCount2 = (ChapterWithCount) newItem;
                return Intrinsics.areEqual(chapterWithCount.getChapter(), chapterWithCount2.getChapter());
            case 2:
                Flashcard flashcard = (Flashcard) oldItem;
                Flashcard flashcard2 = (Flashcard) newItem;
                return flashcard.getId() == flashcard2.getId();
            case 3:
                StoreItemDto storeItemDto = (StoreItemDto) oldItem;
                StoreItemDto storeItemDto2 = (StoreItemDto) newItem;
                return storeItemDto.getId() == storeItemDto2.getId();
            case 4:
                UserFlashcardPackDto userFlashcardPackDto = (UserFlashcardPackDto) oldItem;
                UserFlashcardPackDto userFlashcardPackDto2 = (UserFlashcardPackDto) newItem;
                return userFlashcardPackDto.getId() == userFlashcardPackDto2.getId();
            default:
                StoreItemDto storeItemDto3 = (StoreItemDto) oldItem;
                StoreItemDto storeItemDto4 = (StoreItemDto) newItem;
                return storeItemDto3.getId() == storeItemDto4.getId();
        }
    }
}
