/*
 * Handles taps on the word-detail screen, choosing by the action code given at construction: code
 * 0 opens the fragment's chapter-selection dialog, and any other code speaks the fragment's
 * English word. The listener keeps no state of its own; it reads and replaces the fragment's
 * public fields directly, so the fragment must set them up first.
 */
package app.dictionary;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.view.View;

import dialogs.ChapterSelectionDialogHelper;
import com.brinetix.easyhefz.dic.WordDetailFragment;

public final class ActionClickListener implements View.OnClickListener {
    // 0: open chapter selection, otherwise speak the word
    public final int action;
    /**
     * Owner whose players, speech engine, word and dialog helper are read or replaced on each
     * click.
     */
    public final WordDetailFragment fragment;

    public ActionClickListener(WordDetailFragment wordDetailFragment, int action) {
        this.action = action;
        this.fragment = wordDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                WordDetailFragment fragment = this.fragment;
                fragment.beforeChapterSelection();
                ChapterSelectionDialogHelper helper = fragment.chapterSelectionDialogHelper;
                if (helper == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached; a tap before the helper is assigned ends in that
                    // exception.
                    Intrinsics.throwUninitializedPropertyAccessException("chapterSelectionDialogHelper");
                    throw null;
                }
                helper.show();
                return;
            }
            default: {
                WordDetailFragment fragment = this.fragment;
                String englishWord = fragment.englishWord;
                if (englishWord == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("englishWord");
                    throw null;
                }
                // Speech is used only when an engine exists and ttsReady is true; otherwise the
                // user gets a message and a new engine may be started.
                if (fragment.textToSpeech != null && fragment.ttsReady) {
                    // Any pronunciation audio is stopped, released and its field nulled before
                    // speaking, so audio and speech never overlap and the fragment keeps no
                    // released player.
                    MediaPlayer player = fragment.pronunciationPlayer;
                    if (player != null) {
                        player.stop();
                    }
                    MediaPlayer currentPlayer = fragment.pronunciationPlayer;
                    if (currentPlayer != null) {
                        currentPlayer.release();
                    }
                    fragment.pronunciationPlayer = null;
                    TextToSpeech speech = fragment.textToSpeech;
                    if (speech != null) {
                        // Queue mode 0 is QUEUE_FLUSH, so a repeated tap drops the pending
                        // utterance and starts the word again.
                        speech.speak(englishWord, 0, null, null);
                    }
                } else {
                    fragment.showToast("\u0633\u0631\u0648\u06cc\u0633 \u062a\u0644\u0641\u0638 \u0647\u0646\u0648\u0632 \u0622\u0645\u0627\u062f\u0647 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.");
                    // Creates the engine again only when none exists and the view is there, so
                    // repeated taps before readiness do not spawn multiple engines.
                    if (fragment.textToSpeech == null && fragment.getView() != null) {
                        // The fragment is passed as the engine's init listener; requireContext
                        // throws if the fragment is not attached.
                        fragment.textToSpeech = new TextToSpeech(fragment.requireContext(), fragment);
                    }
                }
                return;
            }
        }
    }
}
