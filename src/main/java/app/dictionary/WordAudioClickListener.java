/*
 * Handles taps on two buttons of the word detail screen, chosen by kind. Kind 0 is the kind
 * WordDetailObserver attaches to the media button, and it launches a DownloadQuotaCoroutine on the
 * view's lifecycle scope with the entry's media URL. Any other kind plays the entry's
 * pronunciation audio directly.
 */
package app.dictionary;

import android.view.View;

import com.brinetix.easyhefz.dic.WordDetailFragment;
import com.brinetix.easyhefz.dic.data.DictionaryEntry;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WordAudioClickListener implements View.OnClickListener {
    public final int kind;
    public final WordDetailFragment fragment;
    public final DictionaryEntry entry;

    public WordAudioClickListener(final WordDetailFragment wordDetailFragment, final DictionaryEntry dictionaryEntry, final int n) {
        this.kind = n;
        this.fragment = wordDetailFragment;
        this.entry = dictionaryEntry;
    }

    @Override
    public final void onClick(final View view) {
        final WordDetailFragment wordDetailFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                final String mediaUrl = this.entry.getMediaUrl();
                // Launching on the view lifecycle scope cancels the coroutine when the fragment's
                // view is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(wordDetailFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadQuotaCoroutine(wordDetailFragment, mediaUrl));
                break;
            }
            default: {
                final String pronunciationAudioUrl = this.entry.getPronunciationAudioUrl();
                // The URL is passed unchanged, with the tag "pronunciation". What happens to a
                // null URL is up to playAudio.
                wordDetailFragment.playAudio(pronunciationAudioUrl, "pronunciation");
                break;
            }
        }
    }
}
