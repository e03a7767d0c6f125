/*
 * Lists chapters with their flashcard counts; each row offers open, go-to-review, edit, delete and
 * a review checkbox. Items are ChapterWithCount values diffed by ItemDiffCallback kind 1, which
 * keys rows by chapter name. All five callbacks are fixed at construction. Every bind builds fresh
 * listeners constructed with the bound ChapterWithCount, so a click reports the item as it stood
 * at the row's last bind.
 */
package app.flashcard.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount;

import anki.ChapterActionHandler;
import anki.ReducerFunction;
import app.backup.CheckedListener;
import app.dictionary.DispatchingLambda;
import app.dictionary.ItemClickListener;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public final ReducerFunction onItemClick;
    public final ChapterActionHandler onGoToReviewClick;
    public final DispatchingLambda onToggleChapterReviewClick;
    public final ChapterActionHandler onDeleteClick;
    public final ChapterActionHandler onEditClick;

    public ChapterAdapter(ReducerFunction reducerFunction, ChapterActionHandler chapterActionHandler, DispatchingLambda dispatchingLambda, ChapterActionHandler chapterActionHandler2, ChapterActionHandler chapterActionHandler3) {
        // Kind 1 keys rows by chapter string, so renaming a chapter is seen as one removal plus
        // one insertion.
        super(new ItemDiffCallback(1));
        this.onItemClick = reducerFunction;
        this.onGoToReviewClick = chapterActionHandler;
        this.onToggleChapterReviewClick = dispatchingLambda;
        this.onDeleteClick = chapterActionHandler2;
        this.onEditClick = chapterActionHandler3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChapterViewHolder chapterViewHolder = (ChapterViewHolder) viewHolder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        ChapterWithCount chapterWithCount = (ChapterWithCount) item;
        ReducerFunction reducerFunction = this.onItemClick;
        // These checks throw if a callback is null; the fields are final and set only in the
        // constructor, so a null callback fails at the first bind rather than at construction.
        Intrinsics.checkNotNullParameter(reducerFunction, "onItemClick");
        ChapterActionHandler chapterActionHandler = this.onGoToReviewClick;
        Intrinsics.checkNotNullParameter(chapterActionHandler, "onGoToReviewClick");
        DispatchingLambda dispatchingLambda = this.onToggleChapterReviewClick;
        Intrinsics.checkNotNullParameter(dispatchingLambda, "onToggleChapterReviewClick");
        ChapterActionHandler chapterActionHandler2 = this.onDeleteClick;
        Intrinsics.checkNotNullParameter(chapterActionHandler2, "onDeleteClick");
        ChapterActionHandler chapterActionHandler3 = this.onEditClick;
        Intrinsics.checkNotNullParameter(chapterActionHandler3, "onEditClick");
        String chapter = chapterWithCount.getChapter();
        // Only the display changes: the item and its listeners keep the empty chapter string, and
        // it is shown under a general-chapter label.
        if (chapter.length() == 0) {
            chapter = "فصل عمومی";
        }
        chapterViewHolder.title.setText(chapter);
        chapterViewHolder.subtitle.setText(chapterWithCount.getFlashcardCount() + " فلش\u200cکارت");
        // Only the row listener gets the bind-time position; the three button listeners get the
        // item alone.
        chapterViewHolder.itemView.setOnClickListener(new ItemClickListener(position, 2, reducerFunction, chapterWithCount));
        chapterViewHolder.reviewButton.setOnClickListener(new app.dictionary2.ItemClickListener(6, chapterActionHandler, chapterWithCount));
        chapterViewHolder.deleteButton.setOnClickListener(new app.dictionary2.ItemClickListener(7, chapterActionHandler2, chapterWithCount));
        chapterViewHolder.editButton.setOnClickListener(new app.dictionary2.ItemClickListener(8, chapterActionHandler3, chapterWithCount));
        CompoundButton checkBox = chapterViewHolder.reviewCheckBox;
        // detach the old listener so restoring the state does not fire it
        checkBox.setOnCheckedChangeListener(null);
        // The state is restored on every bind because a recycled checkbox still shows the previous
        // chapter's state.
        checkBox.setChecked(chapterWithCount.isAllForReview());
        // The new listener is built with the current item and replaces one that referred to the
        // chapter this row showed before.
        checkBox.setOnCheckedChangeListener(new CheckedListener(1, dispatchingLambda, chapterWithCount));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching; the holder resolves its child views once here rather than on
        // each bind.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chapter, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new ChapterViewHolder(inflate);
    }
}
