/*
 * Click listener for two buttons on CreateByTopicFragment, chosen by actionId. The value 0 opens
 * the chapter selection dialog and any other value asks the view model to start generation, the
 * reverse of the id order in CreatedTextButtonListener. Each branch reads a late-initialised
 * fragment property at click time.
 */
package app.aigeneration.callbacks;

import android.view.View;

import com.brinetix.easyhefz.aigeneration.CreateByTopicFragment;

import app.wellevex.WelleVexViewModel;
import dialogs.ChapterSelectionDialogHelper;

public final class CreatedTextClickListener implements View.OnClickListener {
    public final int actionId;
    public final CreateByTopicFragment fragment;

    public CreatedTextClickListener(CreateByTopicFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any id besides 0 takes the generation path.
        switch (this.actionId) {
            case 0: {
                ChapterSelectionDialogHelper helper = this.fragment.chapterSelectionDialogHelper;
                if (helper != null) {
                    helper.show();
                    return;
                } else {
                    // Reached when the helper is still unassigned; the call always throws, so
                    // throw null never runs.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chapterSelectionDialogHelper");
                    throw null;
                }
            }
            default: {
                WelleVexViewModel viewModel = this.fragment.aiGenerationViewModel;
                if (viewModel != null) {
                    viewModel.onGenerateRequested();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                    throw null;
                }
            }
        }
    }
}
