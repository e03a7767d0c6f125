/*
 * Handles row swipes on the suggested-words list. d returns 0 outside WORDS mode and otherwise 8
 * or 4, depending on the selected tab, while g always returns false. h removes the swiped word
 * from the adapter and passes a SetWordLearnedAction to l7.A_2.u, with false for direction 4 and
 * true for direction 8. Direction 8 first restarts the fragment's MediaPlayer with a sound
 * resource. a rebinds a row to its current word, or resets its colours when the position is not
 * valid.
 */
package app.dictionary;

import android.graphics.Canvas;
import android.media.MediaPlayer;

import androidx.recyclerview.widget.RecyclerView;

import binding.DictionaryBinding;

import com.google.android.material.tabs.TabLayout;
import com.brinetix.easyhefz.dic.SuggestedWordsFragment;

import h3.r0_2;

import java.util.ArrayList;

public final class SwipeToRemoveCallback extends h3.C_2 {
    public final SuggestedWordsFragment fragment;

    /**
     * The 12 passed to super is 4 | 8, the same two direction values that d returns and h checks.
     */
    public SwipeToRemoveCallback(SuggestedWordsFragment suggestedWordsFragment) {
        // no drag directions, swipe left (4) or right (8)
        super(0, 12);
        this.fragment = suggestedWordsFragment;
    }

    @Override
    public final void a(RecyclerView recyclerView, r0_2 viewHolder) {
        super.a(recyclerView, viewHolder);
        // A value of -1 skips the rebinding and falls through to resetColors, and so does a value
        // at or past the end of the list.
        int position = viewHolder.c();
        if (position != -1) {
            SuggestionAdapter adapter = this.fragment.suggestionAdapter;
            if (position < ((ArrayList) adapter.items).size()) {
                // Rebinding with the current word redraws the row from its data, and the return
                // that follows skips resetColors.
                SuggestedWord word = (SuggestedWord) ((ArrayList) this.fragment.suggestionAdapter.items).get(position);
                ((WordViewHolder) viewHolder).bind(word);
                return;
            }
        }
        ((WordViewHolder) viewHolder).resetColors();
    }

    @Override
    public final int d(RecyclerView recyclerView, r0_2 viewHolder) {
        // Outside WORDS mode, including when the mode is null, the result is 0.
        if (this.fragment.getViewModel().mode.getValue() != BrowseMode.WORDS) {
            return 0;
        }
        DictionaryBinding dictionaryBinding = this.fragment.binding;
        // right swipe on the first tab, left swipe on the second
        if (((TabLayout) dictionaryBinding.tabLayout).getSelectedTabPosition() == 0) {
            // The value 8 belongs to the first tab; any other selected position, including -1 when
            // no tab is selected, yields 4.
            return 8;
        }
        return 4;
    }

    @Override
    public final void f(Canvas canvas, RecyclerView recyclerView, r0_2 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.f(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public final boolean g(RecyclerView recyclerView, r0_2 viewHolder, r0_2 target) {
        return false;
    }

    @Override
    public final void h(r0_2 viewHolder, int direction) {
        int position = viewHolder.c();
        if (position != -1) {
            // The word is read before removal, because after items.remove the same index would
            // hold the next word or be out of range.
            SuggestedWord word = (SuggestedWord) ((ArrayList) this.fragment.suggestionAdapter.items).get(position);
            SuggestionAdapter adapter = this.fragment.suggestionAdapter;
            if (position >= 0) {
                ArrayList items = (ArrayList) adapter.items;
                if (position < items.size()) {
                    items.remove(position);
                    adapter.m.f(position, 1);
                }
            }
            // Direction 4 marks the word with false and plays no sound.
            if (direction == 4) {
                VocabViewModel viewModel = this.fragment.getViewModel();
                String text = word.word;
                l7.A_2.u(androidx.lifecycle.W_2.i(viewModel), l7.H_2.b, null, new SetWordLearnedAction(viewModel, false, text, null), 2);
                return;
            }
            if (direction == 8) {
                try {
                    // Any earlier player is stopped and released before a new one is made, so the
                    // fragment holds at most one. The field is set to null in between, so a
                    // throwing create does not leave a released player in the field.
                    MediaPlayer mediaPlayer = this.fragment.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }

                    MediaPlayer mediaPlayer2 = this.fragment.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.release();
                    }

                    this.fragment.mediaPlayer = null;
                    // MediaPlayer.create returns null when it cannot prepare the resource, which
                    // is why the listener and the start below are guarded.
                    MediaPlayer create = MediaPlayer.create(this.fragment.E(), 2131951635);
                    this.fragment.mediaPlayer = create;
                    if (create != null) {
                        create.setOnCompletionListener(new PlaybackCompletionListener(this.fragment, 0));
                    }
                    MediaPlayer mediaPlayer4 = this.fragment.mediaPlayer;
                    if (mediaPlayer4 != null) {
                        mediaPlayer4.start();
                    }
                } catch (Exception e) {
                    // Playback errors are only printed, so the word is still marked with true
                    // below even when the sound fails.
                    e.printStackTrace();
                }

                VocabViewModel viewModel = this.fragment.getViewModel();
                String text = word.word;
                l7.A_2.u(androidx.lifecycle.W_2.i(viewModel), l7.H_2.b, null, new SetWordLearnedAction(viewModel, true, text, null), 2);
            }
        }
    }
}
