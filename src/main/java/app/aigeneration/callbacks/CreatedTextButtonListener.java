/*
 * Click listener for two buttons on CreatedByTextFragment, picked by actionId. The value 0 asks
 * the view model to start generation, and any other value opens the chapter selection dialog. Both
 * branches read late-initialised fragment properties at click time, so a click before they are
 * assigned throws an uninitialised-property exception.
 */
package app.aigeneration.callbacks;

import android.view.View;

import com.brinetix.easyhefz.aigeneration.CreatedByTextFragment;

import app.wellevex.WelleVexViewModel;
import dialogs.ChapterSelectionDialogHelper;

public final class CreatedTextButtonListener implements View.OnClickListener {
    public final int actionId;
    public final CreatedByTextFragment fragment;

    public CreatedTextButtonListener(CreatedByTextFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any id other than 0, not just 1, takes the chapter dialog path.
        switch (this.actionId) {
            case 0: {
                WelleVexViewModel viewModel = this.fragment.aiGenerationViewModel;
                if (viewModel != null) {
                    viewModel.onGenerateRequested();
                    return;
                } else {
                    // Throws because aiGenerationViewModel is not yet assigned; the throw null
                    // after it never runs.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                    throw null;
                }
            }
            default: {
                ChapterSelectionDialogHelper cardSetManager = this.fragment.chapterSelectionDialogHelper;
                if (cardSetManager != null) {
                    cardSetManager.show();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chapterSelectionDialogHelper");
                    throw null;
                }
            }
        }
    }
}
