/*
 * Finishes a playback by releasing the MediaPlayer, clearing the owner fragment's player reference
 * and deleting the audio file. The type of the file argument depends on the mode: for the exam
 * fragment it is a Ref.ObjectRef holding the file, and for the voice card it is a plain File.
 */
package app.exam;

import android.media.MediaPlayer;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.brinetix.easyhefz.exam.ExamFragment;
import com.brinetix.easyhefz.utils.VoiceCardFragment;

import java.io.File;
import java.io.Serializable;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// kind 0: exam audio, whose temporary file is deleted on the IO dispatcher; otherwise a voice card.
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Decides how both owner and file are cast, and whether the deletion runs on a coroutine or
     * inline.
     */
    public final int kind;
    public final Serializable file;
    public final Fragment owner;

    public PlaybackCompletionListener(Fragment owner, Serializable file, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.file = file;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = this.kind;
        Object retval = this.file;
        switch (i) {
            case 0:
                // The player is released, then the fragment's reference is cleared, so the
                // fragment keeps no reference to a released player.
                mediaPlayer.release();
                final ExamFragment examFragment = (ExamFragment) this.owner;
                examFragment.mediaPlayer = null;
                // The deletion runs in the fragment's lifecycle scope on the IO dispatcher. The
                // holder is passed as it is, so the file deleted is whatever it contains when the
                // task runs.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(examFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteFileTask((Ref.ObjectRef) retval, null));
                Log.d("DatabaseFragment", "پخش صدا به پایان رسید و منابع آزاد شد.");
                return;
            default:
                mediaPlayer.release();
                ((VoiceCardFragment) this.owner).mediaPlayer = null;
                ((File) retval).delete();
                return;
        }
    }
}
