/*
 * Routes a view click to one of four presenter actions, picked by the action code given at
 * construction. Each branch first reads the fragment's clickListenerManager and throws if it is
 * still null. Code 0 launches an AiStudioLoadCoroutine on the fragment's lifecycle scope. Code 1
 * either resets a loading view model or checks the typed question and opens a dialog that offers
 * two generation modes. Code 2 asks the view model to generate, and any other code shows the
 * chapter selection dialog.
 */
package aistudio.actions;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import aistudio.view.AiStudioLoadCoroutine;
import aistudio.view.AiStudioPresenter;
import aistudio.view.DialogClickHandler;
import aistudio.view.GenerationModeAction;
import aistudio.view.ReminderHelper;

import app.wellevex.WelleVexViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.brinetix.easyhefz.aigeneration.aistudio.view.AiStudioFragment;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class AiStudioClickListener implements View.OnClickListener {

    /**
     * Fixed for the life of the listener; 0, 1 and 2 have their own branches, and any other value,
     * negatives included, falls to default.
     */
    public final int action;
    public final AiStudioFragment fragment;

    public AiStudioClickListener(AiStudioFragment fragment, int i) {

        this.action = i;
        this.fragment = fragment;

    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0:
                AiStudioPresenter presenter = fragment.clickListenerManager;

                if (presenter == null) {
                    // A null presenter means the property was never set, so Kotlin's
                    // uninitialized-property exception is raised; the throw null after it only
                    // satisfies Java flow analysis, since that call always throws.
                    Intrinsics.throwUninitializedPropertyAccessException("clickListenerManager");
                    throw null;
                }

                // The coroutine is bound to the presenter's fragment lifecycle scope, so it is
                // cancelled when that lifecycle is destroyed; it is scheduled at once with no
                // extra context.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(presenter.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AiStudioLoadCoroutine(presenter, null));
                break;
            case 1:
                AiStudioPresenter aiActionPressenter = fragment.clickListenerManager;
                if (aiActionPressenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clickListenerManager");
                    throw null;
                }
                WelleVexViewModel aiViewModel = aiActionPressenter.aiGenerationViewModel;
                // Comparing with Boolean.TRUE treats a null value the same as false, so an unset
                // loading flag leads to the validation path.
                if (Intrinsics.areEqual(aiViewModel.isLoadingData.getValue(), java.lang.Boolean.TRUE)) {
                    // While loading, reset the generation state
                    aiViewModel.resetState();
                } else {
                    // Otherwise validate the question and show the response type dialog
                    if (!aiActionPressenter.fragment.isAdded() || aiActionPressenter.fragment.getContext() == null)
                        return;

                    String userInput = aiActionPressenter.uiManager.getInputText();
                    // Length counts UTF-16 chars: 0 gives one toast, 251 or more gives the other,
                    // and 1 to 250 inclusive reaches the dialog, so a 250-char question passes.
                    if (userInput.length() == 0) {
                        aiActionPressenter.showToast("\u0644\u0637\u0641\u0627\u064b \u0627\u0628\u062a\u062f\u0627 \u0633\u0648\u0627\u0644 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                    } else if (userInput.length() > 250) {
                        aiActionPressenter.showToast("\u0645\u062a\u0646 \u0633\u0648\u0627\u0644 \u0628\u0631\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u067e\u0627\u0633\u062e \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 250 \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631 \u0628\u0627\u0634\u062f.");
                    } else {
                        // 1. Create the two possible actions
                        GenerationModeAction selectBriefModeAction = new GenerationModeAction(aiActionPressenter, userInput, 0);
                        // Both actions capture the same checked text and differ only in the last
                        // argument: 0 for the one named brief, 1 for the detailed one.
                        GenerationModeAction selectDetailedModeAction = new GenerationModeAction(aiActionPressenter, userInput, 1);

                        // 2. Show the response type dialog via ReminderHelper
                        ReminderHelper dialogHelper = aiActionPressenter.dialogManager;

                        // The title view and the builder's context both come from dialogHelper,
                        // not from the fragment.
                        TextView textView = dialogHelper.createTextView("\u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0648\u0639 \u067e\u0627\u0633\u062e AI");

                        MaterialAlertDialogBuilder responseTypeDialogBuilder = new MaterialAlertDialogBuilder(dialogHelper.context);
                        responseTypeDialogBuilder.setCustomTitle(textView);

                        responseTypeDialogBuilder.setMessage("\u067e\u0627\u0633\u062e \u06a9\u0648\u062a\u0627\u0647 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u06cc\u0627 \u062c\u0627\u0645\u0639\u061f");

                        // The positive button gets DialogClickHandler code 1 with the brief
                        // action, and the negative button gets code 2 with the detailed one.
                        responseTypeDialogBuilder.setPositiveButton("\u067e\u0627\u0633\u062e \u06a9\u0648\u062a\u0627\u0647", new DialogClickHandler(1, selectBriefModeAction));
                        responseTypeDialogBuilder.setNegativeButton("\u067e\u0627\u0633\u062e \u062c\u0627\u0645\u0639", new DialogClickHandler(2, selectDetailedModeAction));

                        // Back or a tap outside closes the dialog without either button's handler
                        // running.
                        responseTypeDialogBuilder.setCancelable(true);

                        responseTypeDialogBuilder.show();


                    }
                }
                break;

            case 2:
                AiStudioPresenter generatePresenter = fragment.clickListenerManager;

                if (generatePresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clickListenerManager");
                    throw null;
                }

                WelleVexViewModel viewModel = generatePresenter.aiGenerationViewModel;
                // Unlike code 1, this path does no input checks and goes straight to the view
                // model.
                viewModel.onGenerateRequested();
                break;

            default:
                AiStudioPresenter countActionPresenter = fragment.clickListenerManager;

                if (countActionPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clickListenerManager");
                    throw null;
                }

                // Reached for every code other than 0, 1 and 2.
                countActionPresenter.chapterSelectionDialogHelper.show();
                break;

        }

    }

}
