/*
 * Holds the shared references and mutable flags that the AI studio screen's observers and actions
 * reach through one host object. The constructor stores the fragment, view models, UI helper,
 * dialog helper, navigation controller and analytics tracker. AiStudioStateObserver and
 * AiStudioRefreshAction read these fields instead of holding their own copies. The state observer
 * also reads and resets the two flags.
 */
package aistudio.view;

import androidx.navigation.NavController;

import actions.AnalyticsTracker;
import app.wellevex.WelleVexViewModel;
import app.wellevex.AiLanguageViewModel;
import app.wellevex.CardViewModel;
import app.flashcard.AiStudioViewModel;

import com.brinetix.easyhefz.aigeneration.aistudio.view.AiStudioFragment;

public final class AiStudioDependencies {
    public final AnalyticsTracker analyticsTracker;
    public final WelleVexViewModel aiGenerationViewModel;
    public final AiStudioViewModel aiStudioViewModel;
    public final CardViewModel editViewModel;
    public final AiStudioFragment fragment;
    /**
     * This is passed on to the DialogClickListener behind the positive button of the dialog that
     * the state observer opens in case 9.
     */
    public final NavController purchaseCoordinator;
    public final UiManager uiManager;
    /**
     * The state observer reads this to decide which answer case may close the loading dialog: case
     * 4 closes it only when this is false, and case 5 only when it is true. Case 12 resets it to
     * false when loading ends.
     */
    public boolean isProcessing = false;
    /**
     * Set when an arriving answer has closed the loading dialog, so that a later true loading
     * value does not reopen it. Cleared together with isProcessing when loading ends.
     */
    public boolean dialogDismissed = false;
    public final ReminderHelper dialogManager;

    public AiStudioDependencies(AiStudioFragment aiStudioFragment, AiLanguageViewModel aiLanguageViewModel, CardViewModel cardViewModel, AiStudioViewModel aiStudioViewModel, WelleVexViewModel welleVexViewModel, UiManager uiManager, ReminderHelper dialogManager, NavController coroutineScope, AnalyticsTracker analyticsTracker) {
        this.fragment = aiStudioFragment;
        this.editViewModel = cardViewModel;
        this.aiStudioViewModel = aiStudioViewModel;
        this.aiGenerationViewModel = welleVexViewModel;
        this.uiManager = uiManager;
        this.dialogManager = dialogManager;
        this.purchaseCoordinator = coroutineScope;
        this.analyticsTracker = analyticsTracker;
    }

    /** The work the naming notice's confirm button starts. */
    public AnalyticsTracker getBlock() {
        return analyticsTracker;
    }
}
