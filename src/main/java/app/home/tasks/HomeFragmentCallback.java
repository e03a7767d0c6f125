/*
 * Handles values delivered to a single-argument callback, and `index` chooses among nine
 * behaviours. They cover an expired session, an AI answer, a one-shot chapter id, a new card list,
 * a set and chapter selection, a one-shot message, a quota warning, an AI message, and the AI
 * loading state. Several cases reset their source on aiGenerationViewModel after acting
 * (needsLogin, answerText, warning, clearMessage), so a later read of that value takes no action.
 * The loading case shares the fragment's playbackHelper job with AiTimeoutCoroutine. Each true
 * value cancels the old job and starts a new one, and false cancels the job and hides the loading
 * dialog.
 */
package app.home.tasks;

import app.wellevex.WelleVexViewModel;

import app.flashcard.ui2.FlashcardAdapter;

import app.flashcard.view.AddMediaDialog;

import app.flashcard.view.ControlsHolder;

import app.helpers.DialogManager;

import app.helpers.UiManager;

import app.home.model.SetSelection;

import app.media2.ValueHolder;

import app.ui.AnimationHost;

import app.ui3.MediaItemBinder;

import app.util.ViewUtils;

import aistudio.view.DialogClickHandler;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.home.view.HomeFragment;

import flashcards.limit.HomeViewModel;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import l7.A_2;

public final class HomeFragmentCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Indexes 0 to 7 have their own cases; any other value is treated as the loading-state flag in
     * default.
     */
    public final int index;
    public final HomeFragment fragment;

    public HomeFragmentCallback(HomeFragment homeFragment, int i8) {
        this.index = i8;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Only true acts; false does nothing. A null value fails when it is unboxed.
                if (((Boolean) obj).booleanValue()) {
                    HomeFragment homeFragment = this.fragment;
                    homeFragment.showThrottledToast("نشست شما به پایان رسیده است. لطفاً دوباره وارد شوید.", true);
                    // Mode 0 opens "auth_prefs" as private to the app. The stored token is
                    // removed, and apply writes the change in the background.
                    SharedPreferences.Editor edit = homeFragment.requireContext().getSharedPreferences("auth_prefs", 0).edit();
                    edit.remove("jwt_token");
                    edit.apply();
                    F3.v_2.w(homeFragment).i(R.id.loginFragment, null, null);
                    WelleVexViewModel welleVexViewModel = homeFragment.aiGenerationViewModel;
                    if (welleVexViewModel != null) {
                        // needsLogin is set back to false, so a later read of it takes the no-op
                        // branch above.
                        welleVexViewModel.needsLogin.setValue(Boolean.FALSE);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                        throw null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                // A null answer is ignored. After a non-null answer is shown, answerText is
                // cleared to null so the same answer is not shown again.
                if (str != null) {
                    HomeFragment homeFragment2 = this.fragment;
                    AddMediaDialog addMediaDialog = homeFragment2.addCardSection;
                    if (addMediaDialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("addCardSection");
                        throw null;
                    }
                    addMediaDialog.showAnswer(str);
                    WelleVexViewModel welleVexViewModel2 = homeFragment2.aiGenerationViewModel;
                    if (welleVexViewModel2 != null) {
                        welleVexViewModel2.answerText.setValue(null);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                        throw null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                // Take the event's content only once; later reads see null
                ValueHolder valueHolder = (ValueHolder) obj;
                Object content;
                if (valueHolder.hasBeenHandled) {
                    content = null;
                } else {
                    valueHolder.hasBeenHandled = true;
                    content = valueHolder.content;
                }
                // The content must be an Integer. Null content, including an already handled
                // event, does nothing.
                Integer num = (Integer) content;
                if (num != null) {
                    int intValue = num.intValue();
                    HomeFragment homeFragment3 = this.fragment;
                    DialogManager dialogManager = homeFragment3.dialogManager;
                    if (dialogManager == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogManager");
                        throw null;
                    }
                    // The progress dialog is dismissed for any id, but only a positive id selects
                    // a chapter. For example, 5 dismisses and then selects chapter 5, while 0 only
                    // dismisses.
                    dialogManager.dismissProgress();
                    if (intValue > 0) {
                        HomeViewModel homeViewModel = homeFragment3.homeViewModel;
                        if (homeViewModel != null) {
                            homeViewModel.selectChapter(intValue);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                            throw null;
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                List list = (List) obj;
                HomeFragment homeFragment4 = this.fragment;
                // A HomeCardsRefreshCoroutine is built with the fragment and the delivered list,
                // then passed to A_2.u along with the fragment's lifecycle scope.
                A_2.u(LifecycleOwnerKt.getLifecycleScope(homeFragment4), null, null, new HomeCardsRefreshCoroutine(homeFragment4, list, null), 3);
                return kotlin.Unit.INSTANCE;
            case 4:
                SetSelection setSelection = (SetSelection) obj;
                // A null selection leaves the list, the header and the stored preferences
                // unchanged.
                if (setSelection != null) {
                    HomeFragment homeFragment5 = this.fragment;
                    UiManager uiManager = homeFragment5.listSection;
                    if (uiManager == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("listSection");
                        throw null;
                    }
                    String str2 = setSelection.setName;
                    FlashcardAdapter flashcardAdapter = (FlashcardAdapter) uiManager.adapter;
                    flashcardAdapter.getClass();
                    flashcardAdapter.categoryName = str2;
                    // notifyDataSetChanged rebinds every visible row, so each row picks up the new
                    // categoryName.
                    flashcardAdapter.notifyDataSetChanged();
                    ControlsHolder controlsHolder = homeFragment5.headerSection;
                    if (controlsHolder == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("headerSection");
                        throw null;
                    }
                    int i8 = setSelection.chapterIndex;
                    String str3 = setSelection.chapterName;
                    // The chapter name may still be null here; the empty-string substitution below
                    // only affects what is stored.
                    controlsHolder.updateLabel(i8, str2, str3);
                    MediaItemBinder mediaItemBinder = homeFragment5.initializationManager;
                    if (mediaItemBinder != null) {
                        // Mode 0 is private. This saves the last set and chapter names in
                        // "FlashcardAppPrefs".
                        SharedPreferences.Editor edit2 = ((Context) mediaItemBinder.context).getSharedPreferences("FlashcardAppPrefs", 0).edit();
                        edit2.putString("lastSelectedSetName", str2);
                        // A null chapter name is stored as an empty string.
                        if (str3 == null) {
                            str3 = "";
                        }
                        edit2.putString("lastSelectedChapterName", str3);
                        edit2.apply();
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("initializationManager");
                        throw null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                // Take the event's content only once; later reads see null
                ValueHolder valueHolder2 = (ValueHolder) obj;
                Object content2;
                if (valueHolder2.hasBeenHandled) {
                    content2 = null;
                } else {
                    valueHolder2.hasBeenHandled = true;
                    content2 = valueHolder2.content;
                }
                // The content must be a String. Null content, including an already handled event,
                // shows nothing.
                String str4 = (String) content2;
                if (str4 != null) {
                    this.fragment.showThrottledToast(str4, false);
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                String str5 = (String) obj;
                // Null or empty warnings are ignored, so clearing warning to null below cannot
                // reopen the dialog.
                if (str5 != null && str5.length() != 0) {
                    HomeFragment homeFragment6 = this.fragment;
                    DialogManager dialogManager2 = homeFragment6.dialogManager;
                    if (dialogManager2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogManager");
                        throw null;
                    }
                    final AnimationHost animationHost = (AnimationHost) dialogManager2.animationHost;
                    animationHost.getClass();
                    final Context context = (Context) animationHost.context;
                    TextView textView = new TextView(context);
                    textView.setText("اتمام سهمیه");
                    // Direction 4 is RTL, and alignment 5 is view-start.
                    textView.setTextDirection(4);
                    textView.setTextAlignment(5);
                    // 8388627 is Gravity.START (8388611) plus CENTER_VERTICAL (16).
                    textView.setGravity(8388627);
                    // These paddings are raw pixels, not scaled by density like the sizes in the
                    // loading dialog below.
                    textView.setPadding(72, 48, 72, 24);
                    ViewUtils.setTextAppearance(textView, android.R.style.TextAppearance_DeviceDefault_Large);
                    final U4.b_2 alertDialogBuilder = new U4.b_2(context);
                    k.d_2 alertParams = alertDialogBuilder.a;
                    alertParams.e = textView;
                    alertParams.f = "سهمیه درخواست‌های هوش مصنوعی شما به پایان رسیده است.";
                    alertDialogBuilder.h("خرید اشتراک", new DialogClickHandler(9, animationHost));
                    alertDialogBuilder.g("فعلاً نه", null);
                    alertDialogBuilder.e();
                    WelleVexViewModel welleVexViewModel3 = homeFragment6.aiGenerationViewModel;
                    if (welleVexViewModel3 != null) {
                        // The warning is cleared after the dialog is shown, so the same warning is
                        // not shown twice.
                        welleVexViewModel3.warning.setValue(null);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                        throw null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                String str6 = (String) obj;
                // Null or empty messages are ignored. Otherwise the toast is shown, then
                // clearMessage resets the source.
                if (str6 != null && str6.length() != 0) {
                    HomeFragment homeFragment7 = this.fragment;
                    homeFragment7.showThrottledToast(str6, false);
                    WelleVexViewModel welleVexViewModel4 = homeFragment7.aiGenerationViewModel;
                    if (welleVexViewModel4 != null) {
                        welleVexViewModel4.clearMessage();
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("aiGenerationViewModel");
                        throw null;
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                // True shows the loading dialog and restarts the timeout; false cancels the
                // timeout and hides the dialog.
                if (((Boolean) obj).booleanValue()) {
                    HomeFragment homeFragment8 = this.fragment;
                    DialogManager dialogManager3 = homeFragment8.dialogManager;
                    if (dialogManager3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogManager");
                        throw null;
                    }
                    AnimationHost animationHost2 = (AnimationHost) dialogManager3.animationHost;
                    Dialog dialog = (Dialog) animationHost2.loadingDialog;
                    // The dialog is built only on first use and cached in
                    // animationHost.loadingDialog, so later true values reuse it.
                    if (dialog == null) {
                        Dialog dialog2 = new Dialog((Context) animationHost2.context);
                        // Feature 1 is FEATURE_NO_TITLE, and it must be requested before
                        // setContentView. Making the dialog non-cancelable means the back key
                        // cannot close it; only the false branch dismisses it.
                        dialog2.requestWindowFeature(1);
                        dialog2.setCancelable(false);
                        com.google.android.material.card.MaterialCardView materialCardView = new com.google.android.material.card.MaterialCardView(dialog2.getContext(), null);
                        // Sizes are scaled by screen density. At density 2.0 this gives a 32px
                        // radius and 16px elevation, 48px padding, an 80x80px progress bar and a
                        // 32px text margin.
                        materialCardView.setRadius(materialCardView.getContext().getResources().getDisplayMetrics().density * 16.0f);
                        materialCardView.setCardElevation(materialCardView.getContext().getResources().getDisplayMetrics().density * 8.0f);
                        // -1 is opaque white.
                        materialCardView.setCardBackgroundColor(-1);
                        LinearLayout linearLayout = new LinearLayout(dialog2.getContext());
                        // Orientation 0 is horizontal, and gravity 16 centres the children
                        // vertically.
                        linearLayout.setOrientation(0);
                        linearLayout.setGravity(16);
                        int i11 = (int) (24 * linearLayout.getContext().getResources().getDisplayMetrics().density);
                        linearLayout.setPadding(i11, i11, i11, i11);
                        ProgressBar progressBar = new ProgressBar(dialog2.getContext());
                        progressBar.setIndeterminate(true);
                        progressBar.setLayoutParams(new LinearLayout.LayoutParams((int) (40 * progressBar.getContext().getResources().getDisplayMetrics().density), (int) (40 * progressBar.getContext().getResources().getDisplayMetrics().density)));
                        TextView textView2 = new TextView(dialog2.getContext());
                        textView2.setText("در حال دریافت پاسخ AI...");
                        textView2.setTextSize(16.0f);
                        textView2.setTextColor(Color.parseColor("#333333"));
                        // -2 is WRAP_CONTENT for both width and height.
                        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(-2, -2);
                        marginLayoutParams.setMarginStart((int) (16 * textView2.getContext().getResources().getDisplayMetrics().density));
                        textView2.setLayoutParams(marginLayoutParams);
                        linearLayout.addView(progressBar);
                        linearLayout.addView(textView2);
                        materialCardView.addView(linearLayout);
                        dialog2.setContentView(materialCardView);
                        Window window = dialog2.getWindow();
                        if (window != null) {
                            // A transparent window background lets only the rounded card show. The
                            // 0.5 dim darkens the screen behind it.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                        Window window2 = dialog2.getWindow();
                        if (window2 != null) {
                            window2.setDimAmount(0.5f);
                        }
                        animationHost2.loadingDialog = dialog2;
                    }
                    Dialog dialog3 = (Dialog) animationHost2.loadingDialog;
                    // A dialog that is already showing is not shown again.
                    if (dialog3 != null && !dialog3.isShowing()) {
                        Dialog dialog4 = (Dialog) animationHost2.loadingDialog;
                        if (dialog4 != null) {
                            dialog4.show();
                        }
                    }
                    // The previous timeout job is cancelled first; otherwise it would keep running
                    // with nothing referring to it once the field is replaced.
                    Job job = homeFragment8.playbackHelper;
                    if (job != null) {
                        job.cancel((CancellationException) null);
                    }
                    // The Job returned by A_2.u is stored, so the next true or false value can
                    // cancel it.
                    homeFragment8.playbackHelper = A_2.u(LifecycleOwnerKt.getLifecycleScope(homeFragment8), null, null, new AiTimeoutCoroutine(homeFragment8, null), 3);
                } else {
                    HomeFragment homeFragment9 = this.fragment;
                    Job job2 = homeFragment9.playbackHelper;
                    if (job2 != null) {
                        // The timeout is cancelled before the dialog is hidden. The dialog stays
                        // cached for the next true value.
                        job2.cancel((CancellationException) null);
                    }
                    DialogManager dialogManager4 = homeFragment9.dialogManager;
                    if (dialogManager4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogManager");
                        throw null;
                    }
                    Dialog dialog5 = (Dialog) ((AnimationHost) dialogManager4.animationHost).loadingDialog;
                    // The dialog is null if loading was never shown, and then nothing is
                    // dismissed.
                    if (dialog5 != null) {
                        dialog5.dismiss();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
