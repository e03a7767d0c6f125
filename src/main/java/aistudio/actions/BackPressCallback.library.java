/*
 * Routes back-navigation events to one of many owners picked by an integer kind, casting the owner
 * to the type that kind expects on every call. Kind 2 wraps a FragmentManager and follows the
 * whole predictive-back gesture: handleOnBackStarted calls x() and y(), handleOnBackProgressed
 * passes each event to the effects of the op held in h, and handleOnBackPressed or
 * handleOnBackCancelled finish or roll back that op and set h to null. Every other kind uses the
 * base start and progress handling, does nothing on cancel and acts only on the completed press.
 * Those kinds either step through a fixed destination id, close one open home-screen layer per
 * press, invoke a caller function or stop a running game round.
 */
package aistudio.actions;

import F3.v_2;

import M1.A_2;
import M1.FragmentManager;
import M1.SpecialEffectsController;
import M1.U_2;
import M1.e0_2;
import M1.h0_2;
import M1.i0_2;

import app.helpers.DialogManager;

import O6.o_2;
import O6.u_2;

import android.animation.Animator;
import android.app.Dialog;
import android.os.Build;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;

import b3.C_2;

import b7.Intrinsics;

import c2.UiManager;

import com.brinetix.easyhefz.aigeneration.aistudio.view.AiStudioFragment;
import com.brinetix.easyhefz.dic.SuggestedWordsFragment;
import com.brinetix.easyhefz.drawer.CardCategoriesFragment;
import com.brinetix.easyhefz.drawer.ChapterListFragment;
import com.brinetix.easyhefz.drawer.LibraryFragment;
import com.brinetix.easyhefz.drawer.OtherSetFragment;
import com.brinetix.easyhefz.drawer.aboutus.AboutUsFragment;
import com.brinetix.easyhefz.drawer.aboutus.TicketDetailFragment;
import com.brinetix.easyhefz.drawer.backup.BackupFragment;
import com.brinetix.easyhefz.drawer.personalflashcard.PersonaSiteFlashcardsFragment;
import com.brinetix.easyhefz.drawer.profile.ProfileFragment;
import com.brinetix.easyhefz.drawer.statics.StatisticsChartsFragment;
import com.brinetix.easyhefz.drawer.store.StoreFragment;
import com.brinetix.easyhefz.drawer.subscription.PurchaseSubscriptionFragment;
import com.brinetix.easyhefz.home.view.HomeFragment;

import d.BackEventCompat;
import d.OnBackPressedCallback;

import app.chapters.VideoPlayerController;

import app.flashcard.multiselect.MultiSelectManager;
import app.flashcard.ui2.FlashcardAdapter;
import app.flashcard.view.FullscreenController;

import app.game.GameFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import k.K_2;

import w1.m0_2;
import w1.n0_2;
import w1.o0_2;
import w1.p0_2;
import w1.q0_2;

public final class BackPressCallback extends OnBackPressedCallback {
    // kind selects which screen's back handling this callback performs
    public final int kind;
    /**
     * Cast per kind on each call: a FragmentManager for 2, a C_2 for 15, an a1.a_2 for 17 and a
     * GameFragment for any kind above 17; a mismatch throws ClassCastException.
     */
    public final Object owner;

    /**
     * Registers the callback disabled, so it receives no events until something calls
     * setEnabled(true).
     */
    public BackPressCallback(int kind, Object owner, boolean startDisabled) {
        super(false);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Starts enabled, so it receives events as soon as it is added.
     */
    public BackPressCallback(int kind, Object owner) {
        super(true);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void handleOnBackCancelled() {
        int kind = this.kind;
        Object owner = this.owner;
        // Only kind 2 does anything on cancel; every other kind ignores it.
        switch (kind) {
            case 2:
                if (FragmentManager.M(3)) {
                    Log.d("FragmentManager", "handleOnBackCancelled. PREDICTIVE_BACK = true fragment manager " + ((FragmentManager) owner));
                }
                FragmentManager fragmentManager = (FragmentManager) owner;
                fragmentManager.getClass();
                if (FragmentManager.M(3)) {
                    Log.d("FragmentManager", "cancelBackStackTransition for transition " + fragmentManager.h);
                }
                M1.a_2 transitioningOp = fragmentManager.h;
                // With no op in h there is nothing to roll back and the cancel is a no-op.
                if (transitioningOp != null) {
                    transitioningOp.s = false;
                    transitioningOp.e();
                    M1.a_2 transitioningOp2 = fragmentManager.h;
                    E0.l committedRunnable = new E0.l(7, fragmentManager);
                    // q is created only on first use, so the first added runnable allocates the
                    // list.
                    if (transitioningOp2.q == null) {
                        transitioningOp2.q = new ArrayList<>();
                    }
                    transitioningOp2.q.add(committedRunnable);
                    fragmentManager.h.f();
                    // i is true only while A(true) and G() run, and is reset before h is cleared.
                    fragmentManager.i = true;
                    fragmentManager.A(true);
                    fragmentManager.G();
                    fragmentManager.i = false;
                    // Setting h to null last means a later handleOnBackProgressed call skips its
                    // work until the next gesture.
                    fragmentManager.h = null;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void handleOnBackPressed() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // Disabling comes before g0().b().c() and is never undone here, so later presses
                // skip this callback until something enables it again.
                setEnabled(false);
                ((AiStudioFragment) owner).g0().b().c();
                return;
            case 1:
                SuggestedWordsFragment suggestedWordsFragment = (SuggestedWordsFragment) owner;
                // A true result from handleBack() ends the press; on false the callback disables
                // itself and calls k() on v_2.w(fragment).
                if (!suggestedWordsFragment.getViewModel().handleBack()) {
                    setEnabled(false);
                    v_2.w(suggestedWordsFragment).k();
                    return;
                }
                return;
            case 2:
                if (FragmentManager.M(3)) {
                    Log.d("FragmentManager", "handleOnBackPressed. PREDICTIVE_BACK = true fragment manager " + owner);
                }
                FragmentManager fragmentManager = (FragmentManager) owner;
                // A(true) runs with i held true before h and j are read, so both are read as they
                // stand after that call.
                fragmentManager.i = true;
                fragmentManager.A(true);
                fragmentManager.i = false;
                M1.a_2 transitioningOp = fragmentManager.h;
                OnBackPressedCallback backCallback = fragmentManager.j;
                // There are three outcomes: with an op in h the gesture is completed in place;
                // with no op and j enabled, U() runs; otherwise g.c() runs.
                if (transitioningOp != null) {
                    ArrayList listeners = fragmentManager.o;
                    if (!listeners.isEmpty()) {
                        // The fragments returned by H(h) go into a LinkedHashSet, which drops
                        // duplicates and keeps order; each listener in o then gets a(fragment,
                        // true) for every one of them, one listener at a time.
                        Set<A_2> fragments = new LinkedHashSet<>(FragmentManager.H(fragmentManager.h));
                        Iterator<d3.h> it = listeners.iterator();
                        while (it.hasNext()) {
                            d3.h listener = it.next();
                            for (A_2 fragment : fragments) {
                                listener.a(fragment, true);
                            }
                        }
                    }
                    // Each non-null fragment referenced by the op's entries has y cleared before
                    // any controller runs.
                    Iterator it2 = fragmentManager.h.a.iterator();
                    while (it2.hasNext()) {
                        A_2 opFragment = ((e0_2) it2.next()).b;
                        if (opFragment != null) {
                            opFragment.y = false;
                        }
                    }
                    // f receives a one-element list holding only h, with range 0 to 1, and each
                    // controller returned runs k and then c on its own list c.
                    for (SpecialEffectsController controller : fragmentManager.f(new ArrayList(Collections.singletonList(fragmentManager.h)), 0, 1)) {
                        controller.getClass();
                        if (FragmentManager.M(3)) {
                            Log.d("FragmentManager", "SpecialEffectsController: Completing Back ");
                        }
                        ArrayList pendingOperations = controller.c;
                        controller.k(pendingOperations);
                        controller.c(pendingOperations);
                    }
                    // After the controllers run, each op fragment whose S is still null has
                    // g(fragment).k() called.
                    Iterator it3 = fragmentManager.h.a.iterator();
                    while (it3.hasNext()) {
                        A_2 opFragment2 = ((e0_2) it3.next()).b;
                        if (opFragment2 != null && opFragment2.S == null) {
                            fragmentManager.g(opFragment2).k();
                        }
                    }
                    // h is cleared before j0(), so j0 runs with no op held, and j is read for
                    // logging only after that.
                    fragmentManager.h = null;
                    fragmentManager.j0();
                    if (FragmentManager.M(3)) {
                        Log.d("FragmentManager", "Op is being set to null");
                        Log.d("FragmentManager", "OnBackPressedCallback enabled=" + backCallback.isEnabled + " for  FragmentManager " + owner);
                        return;
                    }
                    return;
                } else if (backCallback.isEnabled) {
                    if (FragmentManager.M(3)) {
                        Log.d("FragmentManager", "Calling popBackStackImmediate via onBackPressed callback");
                    }
                    fragmentManager.U();
                    return;
                } else {
                    if (FragmentManager.M(3)) {
                        Log.d("FragmentManager", "Calling onBackPressed via onBackPressed callback");
                    }
                    // With no op and j disabled, the press goes to g.c() instead of U().
                    fragmentManager.g.c();
                    return;
                }
            case 3:
                CardCategoriesFragment cardCategoriesFragment = (CardCategoriesFragment) owner;
                // A null binding makes the press a consumed no-op.
                if (cardCategoriesFragment.binding != null) {
                    try {
                        C_2 cardCategoriesNav = v_2.w(cardCategoriesFragment);
                        // l(2131362339, false) is tried first, and only a false result leads to i
                        // with the same id, so both routes share that one destination id.
                        if (!cardCategoriesNav.l(2131362339, false)) {
                            cardCategoriesNav.i(2131362339, null, null);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        cardCategoriesFragment.g0().b().c();
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                ChapterListFragment chapterListFragment = (ChapterListFragment) owner;
                // There is no binding check and no try, so an exception from v_2.w, l or i escapes
                // the callback; when l returns false, v_2.w is called a second time.
                if (!v_2.w(chapterListFragment).l(2131362339, false)) {
                    v_2.w(chapterListFragment).i(2131362339, null, null);
                    return;
                }
                return;
            case 5:
                LibraryFragment libraryFragment = (LibraryFragment) owner;
                if (libraryFragment.binding != null) {
                    Intrinsics.checkNotNull(libraryFragment.binding);
                    // Non-empty text is cleared and the press ends; only an empty field lets the
                    // press reach the id step, so clearing and leaving take two presses.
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
                        C_2 libraryNav = v_2.w(libraryFragment);
                        if (!libraryNav.l(2131362339, false)) {
                            libraryNav.i(2131362339, null, null);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        libraryFragment.g0().b().c();
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                OtherSetFragment otherSetFragment = (OtherSetFragment) owner;
                if (otherSetFragment.binding != null) {
                    try {
                        C_2 otherSetNav = v_2.w(otherSetFragment);
                        if (!otherSetNav.l(2131362339, false)) {
                            otherSetNav.i(2131362339, null, null);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        otherSetFragment.g0().b().c();
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                AboutUsFragment aboutUsFragment = (AboutUsFragment) owner;
                if (aboutUsFragment.binding != null) {
                    try {
                        C_2 aboutUsNav = v_2.w(aboutUsFragment);
                        if (!aboutUsNav.l(2131362339, false)) {
                            aboutUsNav.i(2131362339, null, null);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        aboutUsFragment.g0().b().c();
                        return;
                    }
                } else {
                    return;
                }
            case 8:
                // Calls k() on v_2.w(fragment), with no binding check and no fallback.
                v_2.w((TicketDetailFragment) owner).k();
                return;
            case 9:
                BackupFragment backupFragment = (BackupFragment) owner;
                if (backupFragment.binding != null) {
                    try {
                        C_2 backupNav = v_2.w(backupFragment);
                        if (!backupNav.l(2131362339, false)) {
                            backupNav.i(2131362339, null, null);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        backupFragment.g0().b().c();
                        return;
                    }
                } else {
                    return;
                }
            case 10:
                // Follows the same guarded pattern as the other drawer screens: a null binding is
                // a no-op, failures disable the callback.
                PersonaSiteFlashcardsFragment personaSiteFlashcardsFragment = (PersonaSiteFlashcardsFragment) owner;
                if (personaSiteFlashcardsFragment.binding != null) {
                    try {
                        C_2 flashcardsNav = v_2.w(personaSiteFlashcardsFragment);
                        if (!flashcardsNav.l(2131362339, false)) {
                            flashcardsNav.i(2131362339, null, null);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        personaSiteFlashcardsFragment.g0().b().c();
                        return;
                    }
                } else {
                    return;
                }
            case 11:
                ProfileFragment profileFragment = (ProfileFragment) owner;
                if (profileFragment.binding != null) {
                    try {
                        C_2 profileNav = v_2.w(profileFragment);
                        if (!profileNav.l(2131362339, false)) {
                            profileNav.i(2131362339, null, null);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        profileFragment.g0().b().c();
                        return;
                    }
                } else {
                    return;
                }
            case 12:
                StatisticsChartsFragment statisticsChartsFragment = (StatisticsChartsFragment) owner;
                if (statisticsChartsFragment.binding != null) {
                    try {
                        // Calls k() instead of the l/i pair, so this screen never uses the shared
                        // destination id.
                        v_2.w(statisticsChartsFragment).k();
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        statisticsChartsFragment.g0().b().c();
                        return;
                    }
                } else {
                    return;
                }
            case 13:
                StoreFragment storeFragment = (StoreFragment) owner;
                if (storeFragment.binding != null) {
                    try {
                        C_2 storeNav = v_2.w(storeFragment);
                        if (!storeNav.l(2131362339, false)) {
                            storeNav.i(2131362339, null, null);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        storeFragment.g0().b().c();
                        return;
                    }
                } else {
                    return;
                }
            case 14:
                PurchaseSubscriptionFragment purchaseSubscriptionFragment = (PurchaseSubscriptionFragment) owner;
                if (purchaseSubscriptionFragment.binding != null) {
                    try {
                        C_2 subscriptionNav = v_2.w(purchaseSubscriptionFragment);
                        if (!subscriptionNav.l(2131362339, false)) {
                            subscriptionNav.i(2131362339, null, null);
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        setEnabled(false);
                        purchaseSubscriptionFragment.g0().b().c();
                        return;
                    }
                } else {
                    return;
                }
            // The owner is the C_2 itself; k() is called with no other check.
            case 15:
                ((C_2) owner).k();
                return;
            case 16:
                // One layer closes per press, in this order: multi-select, fullscreen dialog,
                // player dialog, requested fullscreen, visible inline player; only with none open
                // does the fallback at the end run.
                HomeFragment homeFragment = (HomeFragment) owner;
                MultiSelectManager multiSelectManager = homeFragment.multiSelectManager;
                if (multiSelectManager == null) {
                    // An unset lateinit field throws UninitializedPropertyAccessException here,
                    // and the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("multiSelectManager");
                    throw null;
                } else if (multiSelectManager.active) {
                    Log.d("MultiSelectManager", "stopMultiSelect called");
                    FlashcardAdapter adapter = (FlashcardAdapter) multiSelectManager.adapter;
                    if (adapter != null) {
                        adapter.clearSelection();
                    }
                    multiSelectManager.active = false;
                    View bottomToolbar = (View) multiSelectManager.bottomToolbar;
                    if (bottomToolbar != null) {
                        bottomToolbar.setVisibility(8);
                    }
                    Log.d("MultiSelectManager", "Bottom toolbar hidden");
                    ((UiManager) multiSelectManager.uiManager).getClass();
                } else {
                    DialogManager dialogManager = homeFragment.dialogManager;
                    if (dialogManager != null) {
                        VideoPlayerController videoPlayerController = (VideoPlayerController) dialogManager.playerController;
                        Dialog dialog = videoPlayerController.fullscreenDialog;
                        // The fullscreen dialog is checked first, so when both dialogs are showing
                        // only it is dismissed on this press.
                        if (dialog == null || !dialog.isShowing()) {
                            Dialog dialog2 = videoPlayerController.dialog;
                            if (dialog2 == null || !dialog2.isShowing()) {
                                FullscreenController fullscreenController = homeFragment.playerSection;
                                if (fullscreenController == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("playerSection");
                                    throw null;
                                } else if (fullscreenController.fullscreenRequested) {
                                    fullscreenController.exitFullscreen((k.k_2) homeFragment.g0());
                                    return;
                                } else if (fullscreenController.playerView.getVisibility() == 0) {
                                    FullscreenController fullscreenController3 = homeFragment.playerSection;
                                    if (fullscreenController3 != null) {
                                        FullscreenController playerView = fullscreenController3;
                                        k.k_2 activity = (k.k_2) homeFragment.g0();
                                        playerView.player.f0();
                                        PlayerView playerView2 = playerView.playerView;
                                        playerView2.setVisibility(8);
                                        Window window = activity.getWindow();
                                        View decorView = activity.getWindow().getDecorView();
                                        r0.C_2 decorViewHelper = new r0.C_2(decorView);
                                        int sdkInt = Build.VERSION.SDK_INT;
                                        // The insets class is picked by API level, from q0_2 at 35
                                        // and up down to m0_2 below 23; for example API 31 builds
                                        // p0_2 and API 24 builds n0_2. U(7) is then called on
                                        // whichever one was built.
                                        var insetsController = sdkInt >= 35 ? new q0_2(window, decorViewHelper) : sdkInt >= 30 ? new p0_2(window, decorViewHelper) : sdkInt >= 26 ? new o0_2(window, decorViewHelper) : sdkInt >= 23 ? new n0_2(window, decorViewHelper) : new m0_2(window, decorViewHelper);
                                        insetsController.U(7);
                                        K_2 actionBar = activity.m();
                                        // d0(false) runs only when q was true, and q is cleared
                                        // before the call.
                                        if (actionBar != null && actionBar.q) {
                                            actionBar.q = false;
                                            actionBar.d0(false);
                                        }
                                        activity.setRequestedOrientation(1);
                                        playerView2.setResizeMode(3);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("playerSection");
                                    throw null;
                                } else {
                                    // With nothing left to close, the callback disables itself
                                    // before calling g0().b().c(), so the press leaves the home
                                    // screen.
                                    setEnabled(false);
                                    homeFragment.g0().b().c();
                                    return;
                                }
                            } else {
                                k.h dialogToDismiss = videoPlayerController.dialog;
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
            // The owner is an a1.a_2 invoked with this callback, so the caller decides the action
            // and may disable or remove the callback itself.
            case 17:
                ((a1.a_2) owner).invoke(this);
                return;
            default:
                GameFragment gameFragment = (GameFragment) owner;
                // With no sword round running, the press is consumed and nothing happens.
                if (!gameFragment.swordActive) {
                    return;
                }
                if (gameFragment.swordActive) {
                    // The flag is cleared first, then all handler messages and both animators are
                    // stopped, so no queued step acts on the round being torn down.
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
                    Toast.makeText(gameFragment.h0(), "\u0628\u0627\u0632\u06cc \u0644\u063a\u0648 \u0634\u062f. \u06a9\u0627\u0631\u062a \u0628\u0627\u0632\u0646\u0634\u0627\u0646\u06cc \u0645\u06cc\u200c\u0634\u0648\u062f.", 0).show();
                    // T is used as the root view; the overlay is removed only when T is a
                    // ViewGroup, and the references are cleared either way.
                    View rootView = gameFragment.T;
                    ViewGroup viewGroup = null;
                    if (rootView instanceof ViewGroup) {
                        viewGroup = (ViewGroup) rootView;
                    }
                    if (viewGroup != null) {
                        viewGroup.removeView(gameFragment.overlayLayout);
                    }
                    gameFragment.overlayLayout = null;
                    gameFragment.heartView = null;
                    // The game's own back callback is removed and set to null before
                    // notifyResult(false), so the result is reported after the overlay is gone.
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

    @Override
    public void handleOnBackProgressed(BackEventCompat backEvent) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 2:
                if (FragmentManager.M(2)) {
                    Log.v("FragmentManager", "handleOnBackProgressed. PREDICTIVE_BACK = true fragment manager " + ((FragmentManager) owner));
                }
                FragmentManager fragmentManager = (FragmentManager) owner;
                // Does nothing while h is null, as it is after a press or cancel has finished the
                // op.
                if (fragmentManager.h != null) {
                    Iterator<SpecialEffectsController> it = fragmentManager.f(new ArrayList(Collections.singletonList(fragmentManager.h)), 0, 1).iterator();
                    while (it.hasNext()) {
                        SpecialEffectsController controller = it.next();
                        controller.getClass();
                        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
                        if (FragmentManager.M(2)) {
                            Log.v("FragmentManager", "SpecialEffectsController: Processing Progress " + backEvent.progress);
                        }
                        ArrayList<i0_2> operations = controller.c;
                        ArrayList effects = new ArrayList();
                        Iterator<i0_2> it2 = operations.iterator();
                        while (it2.hasNext()) {
                            // Each operation's k is gathered into effects by u_2.f0, and
                            // H0(M0(effects)) yields the list whose entries each get c(backEvent,
                            // controller.a).
                            u_2.f0(effects, it2.next().k);
                        }
                        List<h0_2> distinctEffects = o_2.H0((Iterable) o_2.M0(effects));
                        int size = distinctEffects.size();
                        // size is read once, so the loop covers the list exactly as it stood when
                        // the loop began.
                        for (int i = 0; i < size; i++) {
                            distinctEffects.get(i).c(backEvent, controller.a);
                        }
                    }
                    Iterator<d3.h> it3 = fragmentManager.o.iterator();
                    while (it3.hasNext()) {
                        d3.h listener = it3.next();
                        // Only getClass() is called on each listener, which throws
                        // NullPointerException for a null entry; progress is not passed to
                        // listeners.
                        listener.getClass();
                    }
                    return;
                }
                return;
            default:
                // Other kinds keep the base handling for gesture progress.
                super.handleOnBackProgressed(backEvent);
                return;
        }
    }

    @Override
    public void handleOnBackStarted(BackEventCompat backEvent) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 2:
                if (FragmentManager.M(3)) {
                    Log.d("FragmentManager", "handleOnBackStarted. PREDICTIVE_BACK = true fragment manager " + ((FragmentManager) owner));
                }
                FragmentManager fragmentManager = (FragmentManager) owner;
                // x() runs before y(new U_2(fragmentManager), false); the gesture's later
                // progress, press and cancel calls work from the h that is in place afterwards.
                fragmentManager.x();
                fragmentManager.y(new U_2(fragmentManager), false);
                return;
            default:
                // Other kinds keep the base start handling and act only when the press completes
                // in handleOnBackPressed.
                super.handleOnBackStarted(backEvent);
                return;
        }
    }
}
