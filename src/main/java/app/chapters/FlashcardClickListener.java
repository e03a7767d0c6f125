/*
 * Starts a background task for a tapped flashcard on the IO dispatcher in the fragment's lifecycle
 * scope. Mode 0 launches FlashcardClickTask and every other mode launches FlashcardAltClickTask.
 * Both tasks receive the dependencies and the flashcard bound at construction, and lifecycleScope
 * cancels them when the fragment's lifecycle is destroyed.
 */
package app.chapters;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class FlashcardClickListener implements View.OnClickListener {
    // Selects which task is launched on click
    public final int mode;
    public final HomeDependencies dependencies;
    public final Flashcard flashcard;

    public FlashcardClickListener(HomeDependencies homeDependencies, Flashcard flashcard, int i) {
        this.mode = i;
        this.dependencies = homeDependencies;
        this.flashcard = flashcard;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                HomeDependencies this$0 = this.dependencies;
                // The click itself returns at once; the task does its work after the launch, and
                // the result does not come back through this listener.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0.fragment), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FlashcardClickTask(this$0, this.flashcard, null));
                return;
            default:
                HomeDependencies this$02 = this.dependencies;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$02.fragment), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FlashcardAltClickTask(this$02, this.flashcard, null));
                return;
        }
    }

}
