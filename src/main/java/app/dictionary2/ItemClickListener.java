/*
 * Forwards a row or button click to a handler, with type choosing how owner and value are cast and
 * what gets called. Each case reads only its own pair, so a listener built with a given type needs
 * objects of the matching classes, or the click fails with ClassCastException. Types without a
 * case, such as 3, 5 and 9, fall out of the switch and do nothing.
 */
package app.dictionary2;

import app.dictionary.DictionaryStateCallback;
import app.dictionary.VocabAdapter;

import app.support.TicketViewHolder;

import app.callback.Callback4;

import app.media.MediaBubbleController;

import app.flashcard.view.FullscreenController;

import androidx.appcompat.app.AppCompatActivity;

import app.flashcard.ui.MediaManager;

import anki.ChapterActionHandler;


import app.viewmodel.PackSelectHandler;

import com.brinetix.easyhefz.api.models.StoreItemDto;
import com.brinetix.easyhefz.api.models.UserFlashcardPackDto;
import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount;
import com.brinetix.easyhefz.dic.data.DictionaryEntry;
import com.brinetix.easyhefz.utils.ImageViewerActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    // Selects how the click is forwarded to the owner and value.
    public final int type;
    /**
     * Meaning depends on type: a callback, a view holder, a controller or the adapter itself.
     */
    public final Object owner;
    public final Object value;

    public ItemClickListener(int type, Object owner, Object value) {
        this.type = type;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    DictionaryEntry entry = (DictionaryEntry) this.value;
                    ((DictionaryStateCallback) this.owner).invoke(entry);
                    return;
                }
            case 1:
                {
                    // -1 is RecyclerView's no-position value, returned while the holder has no
                    // bound adapter position. The click is then ignored.
                    int position = ((TicketViewHolder) this.owner).getBindingAdapterPosition();
                    if (position != -1) {
                        VocabAdapter adapter = (VocabAdapter) this.value;
                        // Here the field named items holds the click callback and onItemClick
                        // holds the list, so the clicked element is looked up by adapter position.
                        // A null callback drops the click.
                        Callback4 callback = (Callback4) adapter.items;
                        if (callback != null) {
                            callback.invoke(((List) adapter.onItemClick).get(position));
                        }
                    }
                    return;
                }
            case 2:
                ((FullscreenController) this.owner).exitFullscreen((AppCompatActivity) this.value);
                return;
            case 4:
                {
                    MediaBubbleController manager = (MediaBubbleController) this.owner;
                    // The image viewer is started from the controller's context and receives the
                    // path in value under the image_path extra.
                    Context context = (Context) manager.context;
                    Intent intent = new Intent(context, ImageViewerActivity.class);
                    intent.putExtra("image_path", (String) this.value);
                    context.startActivity(intent);
                    return;
                }
            case 6:
                {
                    // Types 6, 7 and 8 all behave the same here, passing the chapter to the
                    // handler in owner.
                    ChapterWithCount chapter = (ChapterWithCount) this.value;
                    ((ChapterActionHandler) this.owner).invoke(chapter);
                    return;
                }
            case 7:
                {
                    ChapterWithCount chapter = (ChapterWithCount) this.value;
                    ((ChapterActionHandler) this.owner).invoke(chapter);
                    return;
                }
            case 8:
                {
                    ChapterWithCount chapter = (ChapterWithCount) this.value;
                    ((ChapterActionHandler) this.owner).invoke(chapter);
                    return;
                }
            case 10:
                {
                    ((PackSelectHandler) ((EntryListAdapter) this.owner).callback).invoke((UserFlashcardPackDto) this.value);
                    return;
                }
        }
    }
}
