/*
 * Starts AI answer requests for the studio screen and holds the view models and the UI and dialog
 * helpers that the action classes in this package reach through its public fields. startGeneration
 * is the entry point. It wipes earlier results and inputs and records whether the request is
 * comprehensive. It then switches the visible result view to match and asks the generation view
 * model for an answer. The comprehensive flag is also copied into the dependencies object, so both
 * hold the same mode.
 */
package aistudio.view;

import android.widget.Toast;

import app.wellevex.WelleVexViewModel;
import app.wellevex.AiLanguageViewModel;
import app.wellevex.AiRequest;

import com.brinetix.easyhefz.aigeneration.aistudio.view.AiStudioFragment;

import dialogs.ChapterSelectionDialogHelper;

import app.flashcard.AiStudioViewModel;


import kotlin.jvm.internal.Intrinsics;

import app.ui.AiStudioBinding;

public final class AiStudioPresenter {
    /**
     * Set by each startGeneration call and true only for AiRequest.COMPREHENSIVE.
     */
    public boolean isComprehensive;
    public final WelleVexViewModel aiGenerationViewModel;
    public final AiLanguageViewModel aiLanguageViewModel;
    public final AiStudioViewModel aiStudioViewModel;
    public final ChapterSelectionDialogHelper chapterSelectionDialogHelper;
    public final AiStudioFragment fragment;
    public final AiStudioDependencies observerManager;
    public final UiManager uiManager;
    public final ReminderHelper dialogManager;

    /**
     * Every argument except the fragment is null-checked, and a failure reports the field name
     * rather than the parameter name.
     */
    public AiStudioPresenter(AiStudioFragment aiStudioFragment, UiManager uiManager, ReminderHelper reminderHelper, AiStudioViewModel aiStudioViewModel, WelleVexViewModel welleVexViewModel, AiLanguageViewModel aiLanguageViewModel, ChapterSelectionDialogHelper chapterSelectionDialogHelper, AiStudioDependencies aiStudioDependencies) {
        Intrinsics.checkNotNullParameter(uiManager, "uiManager");
        Intrinsics.checkNotNullParameter(reminderHelper, "dialogManager");
        Intrinsics.checkNotNullParameter(aiStudioViewModel, "aiStudioViewModel");
        Intrinsics.checkNotNullParameter(welleVexViewModel, "aiGenerationViewModel");
        Intrinsics.checkNotNullParameter(aiLanguageViewModel, "aiLanguageViewModel");
        Intrinsics.checkNotNullParameter(chapterSelectionDialogHelper, "chapterSelectionDialogHelper");
        Intrinsics.checkNotNullParameter(aiStudioDependencies, "observerManager");
        this.fragment = aiStudioFragment;
        this.uiManager = uiManager;
        this.dialogManager = reminderHelper;
        this.aiStudioViewModel = aiStudioViewModel;
        this.aiGenerationViewModel = welleVexViewModel;
        this.aiLanguageViewModel = aiLanguageViewModel;
        this.chapterSelectionDialogHelper = chapterSelectionDialogHelper;
        this.observerManager = aiStudioDependencies;
    }

    public final void startGeneration(String title, AiRequest type) {
        AiStudioViewModel aiStudioViewModel = this.aiStudioViewModel;
        // The old result and loading state are reset before the new request starts, so observers
        // see an empty state first.
        aiStudioViewModel.resultData.setValue(null);
        aiStudioViewModel.loadingData.setValue(Boolean.FALSE);
        boolean z = type == AiRequest.COMPREHENSIVE;
        this.isComprehensive = z;
        this.observerManager.isProcessing = z;
        this.uiManager.clearInputs();
        WelleVexViewModel welleVexViewModel = this.aiGenerationViewModel;
        welleVexViewModel.answerText.setValue(null);
        welleVexViewModel.hint.setValue(null);
        welleVexViewModel.explanation.setValue(null);
        // If no language has been chosen yet, a fixed default string is sent instead.
        String strValue = (String) this.aiLanguageViewModel.languageData.getValue();
        if (strValue == null) {
            strValue = "\u0641\u0627\u0631\u0633\u06cc";
        }
        // Visibility 8 hides a view and 0 shows it, so exactly one of the two mode views stays
        // visible, and the comprehensive view is used only for a COMPREHENSIVE request.
        if (this.isComprehensive) {
            ((AiStudioBinding) this.uiManager.binding).shortModeView.setVisibility(8);
            ((AiStudioBinding) this.uiManager.binding).comprehensiveModeView.setVisibility(0);
        } else {
            ((AiStudioBinding) this.uiManager.binding).shortModeView.setVisibility(0);
            ((AiStudioBinding) this.uiManager.binding).comprehensiveModeView.setVisibility(8);
        }
        // This call comes last, after every reset above, so the request starts from a cleared
        // state.
        welleVexViewModel.generateAiAnswer(title, type, strValue);
    }

    public final void showToast(String str) {
        // This uses a short toast, and requireContext throws IllegalStateException when the
        // fragment has no context.
        Toast.makeText(this.fragment.requireContext(), str, 0).show();
    }
}
