/*
 * Handles the back press for many screens through one callback class, with an integer kind picking
 * the branch and an untyped owner cast to the type that branch expects. Most drawer screens return
 * to one fixed navigation destination, popping back to it when it is on the stack and navigating
 * to it when not. When that fails, the callback disables itself and re-dispatches the press so the
 * next enabled handler, ultimately the activity's default, takes it. The home screen closes one
 * open layer per press before letting the press leave the fragment, and the default branch stops a
 * running game round.
 */
package aistudio.actions;

import android.animation.Animator;
import android.app.Dialog;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.ui.PlayerView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.helpers.DialogManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.brinetix.easyhefz.aigeneration.aistudio.view.AiStudioFragment;
import com.brinetix.easyhefz.dic.SuggestedWordsFragment;
import com.brinetix.easyhefz.drawer.CardCategoriesFragment;
import com.brinetix.easyhefz.drawer.ChapterListFragment;
import com.brinetix.easyhefz.drawer.LibraryFragment;
import com.brinetix.easyhefz.drawer.OtherSetFragment;
import com.brinetix.easyhefz.drawer.aboutus.AboutUsFragment;
import com.brinetix.easyhefz.drawer.aboutus.TicketDetailFragment;
import com.brinetix.easyhefz.drawer.backup.BackupFragment;
import com.brinetix.easyhefz.drawer.profile.ProfileFragment;
import com.brinetix.easyhefz.drawer.statics.StatisticsChartsFragment;
import com.brinetix.easyhefz.home.view.HomeFragment;

import app.chapters.VideoPlayerController;

import app.flashcard.multiselect.MultiSelectManager;
import app.flashcard.ui2.FlashcardAdapter;
import app.flashcard.view.FullscreenController;

import app.game.GameFragment;


public final class BackPressCallback extends OnBackPressedCallback {
    // kind selects which screen's back handling this callback performs
    public final int kind;
    /**
     * Cast per kind at press time, so it must match the type that kind expects: a HomeFragment for
     * 16, a NavController for 15, a Function1 for 17 and a GameFragment for any unlisted kind; a
     * mismatch throws ClassCastException on the first press.
     */
    public final Object owner;

    /**
     * Registers the callback disabled, so the dispatcher passes it over until something calls
     * setEnabled(true).
     */
    public BackPressCallback(int kind, Object owner, boolean startDisabled) {
        super(false);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Starts enabled, so once added to a dispatcher it receives presses ahead of enabled callbacks
     * that were added earlier.
     */
    public BackPressCallback(int kind, Object owner) {
        super(true);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void handleOnBackPressed() {
        // Kinds 2, 10, 13 and 14 have no case here and reach the default branch, which casts owner
        // to GameFragment.
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // Disabling before re-dispatching is required: with the callback still enabled the
                // dispatcher would hand the press straight back to it. It stays disabled
                // afterwards, so later presses skip it until something enables it again.
                setEnabled(false);
                ((AiStudioFragment) owner).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                SuggestedWordsFragment suggestedWordsFragment = (SuggestedWordsFragment) owner;
                // The view model gets the first say; a true result consumes the press with nothing
                // else done, and only on false does the callback step aside and pop one back-stack
                // entry.
                if (!suggestedWordsFragment.getViewModel().handleBack()) {
                    setEnabled(false);
                    NavHostFragment.findNavController(suggestedWordsFragment).popBackStack();
                    return;
                }
                return;
            case 3:
                CardCategoriesFragment cardCategoriesFragment = (CardCategoriesFragment) owner;
                // A null binding makes the press a silent no-op that is still consumed.
                if (cardCategoriesFragment.binding != null) {
                    try {
                        NavController cardCategoriesNav = NavHostFragment.findNavController(cardCategoriesFragment);
                        // popBackStack(id, false) pops down to that destination and keeps it,
                        // returning false when it is not on the stack; in that case the code
                        // navigates to it, so either route ends on the same destination.
                        if (!cardCategoriesNav.popBackStack(2131362339, false)) {
                            cardCategoriesNav.navigate(2131362339, null, null);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        cardCategoriesFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                ChapterListFragment chapterListFragment = (ChapterListFragment) owner;
                // Same target as the drawer screens but with no binding check and no try, so an
                // exception here propagates out of the callback.
                if (!NavHostFragment.findNavController(chapterListFragment).popBackStack(2131362339, false)) {
                    NavHostFragment.findNavController(chapterListFragment).navigate(2131362339, null, null);
                    return;
                }
                return;
            case 5:
                LibraryFragment libraryFragment = (LibraryFragment) owner;
                if (libraryFragment.binding != null) {
                    Intrinsics.checkNotNull(libraryFragment.binding);
                    // A non-empty search field is cleared and the press ends, so leaving the
                    // screen from a filled search takes two presses: one to clear and one to
                    // navigate.
                    if (String.valueOf(libraryFragment.binding.editText.getText()).length() > 0) {
                        Intrinsics.checkNotNull(libraryFragment.binding);
                        Editable text = libraryFragment.binding.editText.getText();
                        if (text != null) {
                            text.clear();
                            return;
                        }
                        return;
                    }
                    try {
                        NavController libraryNav = NavHostFragment.findNavController(libraryFragment);
                        if (!libraryNav.popBackStack(2131362339, false)) {
                            libraryNav.navigate(2131362339, null, null);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        libraryFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                OtherSetFragment otherSetFragment = (OtherSetFragment) owner;
                if (otherSetFragment.binding != null) {
                    try {
                        NavController otherSetNav = NavHostFragment.findNavController(otherSetFragment);
                        if (!otherSetNav.popBackStack(2131362339, false)) {
                            otherSetNav.navigate(2131362339, null, null);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        otherSetFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                AboutUsFragment aboutUsFragment = (AboutUsFragment) owner;
                if (aboutUsFragment.binding != null) {
                    try {
                        NavController aboutUsNav = NavHostFragment.findNavController(aboutUsFragment);
                        if (!aboutUsNav.popBackStack(2131362339, false)) {
                            aboutUsNav.navigate(2131362339, null, null);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        aboutUsFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    }
                } else {
                    return;
                }
            case 8:
                // Pops just the top entry, with no binding check and no fallback.
                NavHostFragment.findNavController((TicketDetailFragment) owner).popBackStack();
                return;
            case 9:
                BackupFragment backupFragment = (BackupFragment) owner;
                if (backupFragment.binding != null) {
                    try {
                        NavController backupNav = NavHostFragment.findNavController(backupFragment);
                        if (!backupNav.popBackStack(2131362339, false)) {
                            backupNav.navigate(2131362339, null, null);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        backupFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    }
                } else {
                    return;
                }
            case 11:
                ProfileFragment profileFragment = (ProfileFragment) owner;
                if (profileFragment._binding != null) {
                    try {
                        NavController profileNav = NavHostFragment.findNavController(profileFragment);
                        if (!profileNav.popBackStack(2131362339, false)) {
                            profileNav.navigate(2131362339, null, null);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        profileFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    }
                } else {
                    return;
                }
            case 12:
                StatisticsChartsFragment statisticsChartsFragment = (StatisticsChartsFragment) owner;
                if (statisticsChartsFragment._binding != null) {
                    try {
                        // Unlike the other drawer screens, this pops only the top entry instead of
                        // returning to the fixed destination.
                        NavHostFragment.findNavController(statisticsChartsFragment).popBackStack();
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        statisticsChartsFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    }
                } else {
                    return;
                }
            // The owner is the NavController itself; one entry is popped whether or not anything
            // was on the stack.
            case 15:
                ((NavController) owner).popBackStack();
                return;
            case 16:
                // Each press closes only the first open layer in this order: multi-select,
                // fullscreen dialog, player dialog, requested fullscreen, visible inline player;
                // only when none is open does the press leave the fragment.
                HomeFragment homeFragment = (HomeFragment) owner;
                MultiSelectManager multiSelectManager = homeFragment.multiSelectManager;
                if (multiSelectManager == null) {
                    // Reading a lateinit field that was never set throws
                    // UninitializedPropertyAccessException; the following throw null is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("multiSelectManager");
                    throw null;
                } else if (multiSelectManager.active) {
                    Log.d("MultiSelectManager", "stopMultiSelect called");
                    FlashcardAdapter adapter = (FlashcardAdapter) multiSelectManager.adapter;
                    if (adapter != null) {
                        adapter.clearSelection();
                    }
                    multiSelectManager.active = false;
                    View bottomToolbar = (View) multiSelectManager.bottomToolbarView;
                    if (bottomToolbar != null) {
                        bottomToolbar.setVisibility(8);
                    }
                    Log.d("MultiSelectManager", "Bottom toolbar hidden");
                    multiSelectManager.uiManager.getClass();
                } else {
                    DialogManager dialogManager = homeFragment.dialogManager;
                    if (dialogManager != null) {
                        VideoPlayerController videoPlayerController = (VideoPlayerController) dialogManager.playerController;
                        Dialog dialog = videoPlayerController.fullscreenDialog;
                        // The fullscreen dialog is checked before the regular dialog, so when both
                        // are showing only the fullscreen one is dismissed on this press.
                        if (dialog == null || !dialog.isShowing()) {
                            Dialog dialog2 = videoPlayerController.dialog;
                            if (dialog2 == null || !dialog2.isShowing()) {
                                FullscreenController fullscreenController = homeFragment.playerSection;
                                if (fullscreenController == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("playerSection");
                                    throw null;
                                } else if (fullscreenController.fullscreenRequested) {
                                    fullscreenController.exitFullscreen((AppCompatActivity) homeFragment.requireActivity());
                                    return;
                                } else if (fullscreenController.playerView.getVisibility() == 0) {
                                    FullscreenController fullscreenController3 = homeFragment.playerSection;
                                    if (fullscreenController3 != null) {
                                        FullscreenController playerView = fullscreenController3;
                                        AppCompatActivity activity = (AppCompatActivity) homeFragment.requireActivity();
                                        playerView.player.pause();
                                        PlayerView playerView2 = playerView.playerView;
                                        playerView2.setVisibility(8);
                                        // The system bars are shown again.
                                        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView()).show(7);
                                        ActionBar actionBar = activity.getSupportActionBar();
                                        if (actionBar != null) {
                                            actionBar.show();
                                        }
                                        activity.setRequestedOrientation(1);
                                        playerView2.setResizeMode(3);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("playerSection");
                                    throw null;
                                } else {
                                    // With nothing left to close, the callback disables itself and
                                    // re-dispatches, so the press leaves the home screen.
                                    setEnabled(false);
                                    homeFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                                    return;
                                }
                            } else {
                                AlertDialog dialogToDismiss = videoPlayerController.dialog;
                                if (dialogToDismiss != null) {
                                    dialogToDismiss.dismiss();
                                    return;
                                }
                                return;
                            }
                        } else {
                            Dialog dialog3 = videoPlayerController.fullscreenDialog;
                            if (dialog3 != null) {
                                dialog3.dismiss();
                                return;
                            }
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogManager");
                        throw null;
                    }
                }
                return;
            // The owner is a Kotlin function given this callback, so the caller decides what the
            // press does and can disable or remove the callback itself.
            case 17:
                ((Function1) owner).invoke(this);
                return;
            default:
                GameFragment gameFragment = (GameFragment) owner;
                // With no sword round running, the press is consumed and nothing else happens.
                if (!gameFragment.swordActive) {
                    return;
                }
                if (gameFragment.swordActive) {
                    // The flag is cleared first, then every pending handler message is removed and
                    // both animators are cancelled, so no queued step or animation keeps acting on
                    // the round being torn down.
                    gameFragment.swordActive = false;
                    gameFragment.timerHandler.removeCallbacksAndMessages(null);
                    Animator animator = gameFragment.heartAnimator;
                    if (animator != null) {
                        animator.cancel();
                    }
                    Animator animator2 = gameFragment.alphaAnimator;
                    if (animator2 != null) {
                        animator2.cancel();
                    }
                    // Shows a short toast, since duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(gameFragment.requireContext(), "\u0628\u0627\u0632\u06cc \u0644\u063a\u0648 \u0634\u062f. \u06a9\u0627\u0631\u062a \u0628\u0627\u0632\u0646\u0634\u0627\u0646\u06cc \u0645\u06cc\u200c\u0634\u0648\u062f.", 0).show();
                    View rootView = gameFragment.getView();
                    ViewGroup viewGroup = null;
                    if (rootView instanceof ViewGroup) {
                        viewGroup = (ViewGroup) rootView;
                    }
                    if (viewGroup != null) {
                        // The overlay is removed only when the root view is a ViewGroup, but the
                        // overlay and heart references are cleared either way.
                        viewGroup.removeView(gameFragment.overlayLayout);
                    }
                    gameFragment.overlayLayout = null;
                    gameFragment.heartView = null;
                    // The game's own back callback is removed and dropped, and the result is
                    // reported as false last, after the UI has been torn down.
                    OnBackPressedCallback gameBackCallback = gameFragment.lifecycleObserver;
                    if (gameBackCallback != null) {
                        gameBackCallback.remove();
                    }
                    gameFragment.lifecycleObserver = null;
                    gameFragment.notifyResult(false);
                    return;
                }
                return;
        }
    }
}
