/*
 * One callback type serves ten roles for GalbeTraFragment, and the classId fixed at construction
 * picks the branch of invoke that runs. The branches handle a new pack list, plain refreshes, a
 * busy flag for the progress bar, one-shot messages shown as toasts, and taps on an item that
 * download, re-download, import or open a pack. They also handle a DownloadState that sets the
 * progress bar, the status text and whether the adapter allows downloads. The branches read the
 * fragment's viewModel, packsAdapter and binding fields, and every branch that completes returns
 * p_2.a.
 */
package app.galbetra.ui;

import A.l;

import app.dialogs.FragmentDialogClickListener;
import app.dialogs.PackDialogClickListener;

import N6.p_2;

import app.store.DialogMessage;
import app.store.DownloadProgress;
import app.store.DownloadState;
import app.store.ErrorEvent;
import app.store.IdleState;
import app.store.ImportingState;
import app.store.GalbeTraViewModel;

import a7.c_2;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import b7.j_2;

import com.brinetix.easyhefz.api.models.StoreItemDto;
import com.brinetix.easyhefz.drawer.galbetra.GalbeTraFragment;

import app.helpers.DialogManager;

import app.flashcard.ui2.StoreDownloadAdapter;

import h3.K_2;

import U4.b_2;

import k.d_2;

import H0.e_2;

import java.util.List;
import java.util.Set;

public final class GalbeTraObserver implements c_2 {
    /**
     * Values 0 to 8 select a case; any other value falls to the DownloadState branch.
     */
    public final int classId;
    public final GalbeTraFragment fragment;

    public GalbeTraObserver(GalbeTraFragment galbeTraFragment, int i) {
        this.classId = i;
        this.fragment = galbeTraFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // classId selects which of the fragment's callbacks this instance serves
        switch (this.classId) {
            case 0:
                // The list reaches the adapter's o method before refreshPackStates runs, so the
                // refresh follows the adapter update.
                List<StoreItemDto> newPacks = (List) obj;
                GalbeTraFragment galbeTraFragment = this.fragment;
                K_2 dictionaryAdapter = galbeTraFragment.packsAdapter;
                // This null-field pattern recurs: j_2.m gets the field name, and the throw null
                // after it raises a NullPointerException if that call returns, so the code below
                // never sees a null field.
                if (dictionaryAdapter == null) {
                    j_2.m("packsAdapter");
                    throw null;
                }
                dictionaryAdapter.o(newPacks);
                GalbeTraFragment.refreshPackStates(galbeTraFragment);
                return p_2.a;
            // Cases 1, 2 and 3 ignore obj and do the same refresh; they differ only in the classId
            // their instances were built with.
            case 1:
                GalbeTraFragment.refreshPackStates(this.fragment);
                return p_2.a;
            case 2:
                GalbeTraFragment.refreshPackStates(this.fragment);
                return p_2.a;
            case 3:
                GalbeTraFragment.refreshPackStates(this.fragment);
                return p_2.a;
            case 4:
                // Unboxing below throws a NullPointerException if obj is null.
                Boolean enabled = (Boolean) obj;
                GalbeTraFragment galbeTraFragment2 = this.fragment;
                GalbeTraViewModel galbeTraViewModel = galbeTraFragment2.viewModel;
                if (galbeTraViewModel == null) {
                    j_2.m("viewModel");
                    throw null;
                }
                // The flag only changes the bar while the state is IdleState, so it cannot
                // override the determinate bar or the dialog that the default branch sets up.
                if (galbeTraViewModel.state.d() instanceof IdleState) {
                    DialogManager dialogManager = galbeTraFragment2.binding;
                    j_2.c(dialogManager);
                    // 0 is View.VISIBLE and 8 is View.GONE: true shows an indeterminate bar, and
                    // false hides it.
                    int i2 = enabled.booleanValue() ? 0 : 8;
                    ((ProgressBar) dialogManager.progressBar).setVisibility(i2);
                    DialogManager dialogManager2 = galbeTraFragment2.binding;
                    j_2.c(dialogManager2);
                    ((ProgressBar) dialogManager2.progressBar).setIndeterminate(true);
                }
                return p_2.a;
            case 5:
                // Null or empty text does nothing; otherwise a toast with duration 1
                // (Toast.LENGTH_LONG) is shown, and then mutableMessage.k receives null.
                String msg = (String) obj;
                if (msg != null && msg.length() != 0) {
                    GalbeTraFragment galbeTraFragment3 = this.fragment;
                    Toast.makeText(galbeTraFragment3.E(), msg, 1).show();
                    GalbeTraViewModel galbeTraViewModel2 = galbeTraFragment3.viewModel;
                    if (galbeTraViewModel2 == null) {
                        j_2.m("viewModel");
                        throw null;
                    }
                    galbeTraViewModel2.mutableMessage.k(null);
                }
                return p_2.a;
            case 6:
                StoreItemDto item = (StoreItemDto) obj;
                j_2.f(item, "item");
                GalbeTraFragment galbeTraFragment4 = this.fragment;
                GalbeTraViewModel galbeTraViewModel3 = galbeTraFragment4.viewModel;
                if (galbeTraViewModel3 == null) {
                    j_2.m("viewModel");
                    throw null;
                }
                int id = item.getId();
                // The id is boxed as an Integer, so only Integer entries in the set can match; a
                // null set, or an id not in it, goes straight to downloadItem.
                Set set2 = (Set) galbeTraViewModel3.mutableOwnedIds.d();
                if (set2 != null && set2.contains(Integer.valueOf(id))) {
                    // For an owned pack a dialog is built: the listener passed to h carries code
                    // 3, the fragment and this item, and g gets a null listener.
                    b_2 alertDialogBuilder = new b_2(galbeTraFragment4.h0()).i("دانلود مجدد");
                    alertDialogBuilder.a.f = "\u0634\u0645\u0627 \u0642\u0628\u0644\u0627\u064b \u0627\u06cc\u0646 \u0628\u0633\u062a\u0647 \u0631\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f.\n\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644\u06cc\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u0622\u0646 \u0631\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u0648 \u062c\u0627\u06cc\u06af\u0632\u06cc\u0646 \u06a9\u0646\u06cc\u062f\u061f (\u0628\u0633\u062a\u0647 \u0642\u0628\u0644\u06cc \u06a9\u0627\u0645\u0644\u0627\u064b \u062d\u0630\u0641 \u0648 \u062c\u0627\u06cc\u06af\u0632\u06cc\u0646 \u062e\u0648\u0627\u0647\u062f \u0634\u062f)";
                    alertDialogBuilder.h("دانلود مجدد", new PackDialogClickListener(3, galbeTraFragment4, item));
                    alertDialogBuilder.g("\u0628\u0633\u062a\u0646", null);
                    alertDialogBuilder.e();
                } else {
                    GalbeTraViewModel galbeTraViewModel4 = galbeTraFragment4.viewModel;
                    if (galbeTraViewModel4 == null) {
                        j_2.m("viewModel");
                        throw null;
                    }
                    galbeTraViewModel4.downloadItem(item);
                }
                return p_2.a;
            case 7:
                // Unlike case 6, no owned-id check is made before importItem.
                StoreItemDto item2 = (StoreItemDto) obj;
                j_2.f(item2, "item");
                GalbeTraFragment galbeTraFragment5 = this.fragment;
                GalbeTraViewModel galbeTraViewModel5 = galbeTraFragment5.viewModel;
                if (galbeTraViewModel5 == null) {
                    j_2.m("viewModel");
                    throw null;
                }
                galbeTraViewModel5.importItem(item2);
                return p_2.a;
            case 8:
                StoreItemDto item3 = (StoreItemDto) obj;
                j_2.f(item3, "item");
                GalbeTraFragment galbeTraFragment6 = this.fragment;
                // Only a toast is shown: a fixed prefix plus the item's name, with duration 0
                // (Toast.LENGTH_SHORT).
                Toast.makeText(galbeTraFragment6.E(), "باز کردن بسته: " + item3.getName(), 0).show();
                return p_2.a;
            default:
                // The cast throws a ClassCastException for a non-DownloadState object, while a
                // null obj passes the cast and fails every instanceof check below.
                DownloadState state = (DownloadState) obj;
                boolean z = state instanceof IdleState;
                GalbeTraFragment galbeTraFragment7 = this.fragment;
                // Idle hides both progress views and sets downloadEnabled back to true; the
                // adapter's d method is called after each change to that flag.
                if (z) {
                    DialogManager dialogManager3 = galbeTraFragment7.binding;
                    j_2.c(dialogManager3);
                    ((ProgressBar) dialogManager3.progressBar).setVisibility(8);
                    DialogManager dialogManager4 = galbeTraFragment7.binding;
                    j_2.c(dialogManager4);
                    ((TextView) dialogManager4.statusText).setVisibility(8);
                    StoreDownloadAdapter storeDownloadAdapter = galbeTraFragment7.packsAdapter;
                    if (storeDownloadAdapter == null) {
                        j_2.m("packsAdapter");
                        throw null;
                    }
                    storeDownloadAdapter.downloadEnabled = true;
                    storeDownloadAdapter.d();
                } else if (state instanceof DownloadProgress) {
                    DialogManager dialogManager5 = galbeTraFragment7.binding;
                    j_2.c(dialogManager5);
                    ((ProgressBar) dialogManager5.progressBar).setVisibility(0);
                    DialogManager dialogManager6 = galbeTraFragment7.binding;
                    j_2.c(dialogManager6);
                    ((ProgressBar) dialogManager6.progressBar).setIndeterminate(false);
                    DialogManager dialogManager7 = galbeTraFragment7.binding;
                    j_2.c(dialogManager7);
                    DownloadProgress downloadProgress = (DownloadProgress) state;
                    ((ProgressBar) dialogManager7.progressBar).setProgress(downloadProgress.percent);
                    DialogManager dialogManager8 = galbeTraFragment7.binding;
                    j_2.c(dialogManager8);
                    ((TextView) dialogManager8.statusText).setVisibility(0);
                    DialogManager dialogManager9 = galbeTraFragment7.binding;
                    j_2.c(dialogManager9);
                    String progressText = l.n(new StringBuilder(), downloadProgress.percent,
                            "% \u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f...");
                    ((TextView) dialogManager9.statusText).setText(progressText);
                    StoreDownloadAdapter storeDownloadAdapter2 = galbeTraFragment7.packsAdapter;
                    if (storeDownloadAdapter2 == null) {
                        j_2.m("packsAdapter");
                        throw null;
                    }
                    storeDownloadAdapter2.downloadEnabled = false;
                    storeDownloadAdapter2.d();
                } else if (state instanceof ImportingState) {
                    DialogManager dialogManager10 = galbeTraFragment7.binding;
                    j_2.c(dialogManager10);
                    ((ProgressBar) dialogManager10.progressBar).setVisibility(0);
                    DialogManager dialogManager11 = galbeTraFragment7.binding;
                    j_2.c(dialogManager11);
                    ((ProgressBar) dialogManager11.progressBar).setIndeterminate(true);
                    DialogManager dialogManager12 = galbeTraFragment7.binding;
                    j_2.c(dialogManager12);
                    ((TextView) dialogManager12.statusText).setVisibility(0);
                    DialogManager dialogManager13 = galbeTraFragment7.binding;
                    j_2.c(dialogManager13);
                    ((TextView) dialogManager13.statusText).setText("در حال ایمپورت...");
                    StoreDownloadAdapter storeDownloadAdapter3 = galbeTraFragment7.packsAdapter;
                    if (storeDownloadAdapter3 == null) {
                        j_2.m("packsAdapter");
                        throw null;
                    }
                    storeDownloadAdapter3.downloadEnabled = false;
                    storeDownloadAdapter3.d();
                } else {
                    // The progress views are hidden before the dialog is built, and the dialog is
                    // built only if E() returns a context; with none, nothing is shown and the
                    // state is left as it is.
                    if (state instanceof DialogMessage) {
                        DialogManager dialogManager14 = galbeTraFragment7.binding;
                        j_2.c(dialogManager14);
                        ((ProgressBar) dialogManager14.progressBar).setVisibility(8);
                        DialogManager dialogManager15 = galbeTraFragment7.binding;
                        j_2.c(dialogManager15);
                        ((TextView) dialogManager15.statusText).setVisibility(8);
                        Context context = galbeTraFragment7.E();
                        if (context != null) {
                            TextView textView = new TextView(context);
                            DialogMessage dialogMessage = (DialogMessage) state;
                            textView.setText(dialogMessage.text);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                            // The padding is scaled by display density and truncated to int: at
                            // density 2.0, 24, 16 and 8 become 48 for the sides, 32 for the top
                            // and 16 for the bottom.
                            int horizontalPadding = (int) (24 * textView.getResources().getDisplayMetrics().density);
                            textView.setPadding(horizontalPadding,
                                    (int) (16 * textView.getResources().getDisplayMetrics().density),
                                    horizontalPadding,
                                    (int) (8 * textView.getResources().getDisplayMetrics().density));
                            // Aligns the text to the view's end edge, which follows the layout
                            // direction.
                            textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
                            b_2 alertDialogBuilder2 = new b_2(context);
                            d_2 alertParams2 = alertDialogBuilder2.a;
                            // The TextView goes into field e and the message into f; n gets
                            // GalbeTraCancelListener, so a cancel resets the state to IdleState,
                            // and the button listener is FragmentDialogClickListener with code 6.
                            alertParams2.e = textView;
                            alertParams2.f = dialogMessage.message;
                            alertDialogBuilder2.h("باشه", new FragmentDialogClickListener(6, galbeTraFragment7));
                            alertParams2.n = new GalbeTraCancelListener(galbeTraFragment7);
                            alertDialogBuilder2.e();
                        }
                    } else {
                        // Any other type, and a null state too, ends in e_2(false) being thrown.
                        if (!(state instanceof ErrorEvent)) {
                            throw new e_2(false);
                        }
                        DialogManager dialogManager16 = galbeTraFragment7.binding;
                        j_2.c(dialogManager16);
                        ((ProgressBar) dialogManager16.progressBar).setVisibility(8);
                        DialogManager dialogManager17 = galbeTraFragment7.binding;
                        j_2.c(dialogManager17);
                        ((TextView) dialogManager17.statusText).setVisibility(8);
                        // concat throws a NullPointerException if the event's message is null;
                        // otherwise a long toast appears, and mutableState is then set to
                        // IdleState.
                        Toast.makeText(galbeTraFragment7.E(), "خطا: ".concat(((ErrorEvent) state).message), 1).show();
                        GalbeTraViewModel galbeTraViewModel6 = galbeTraFragment7.viewModel;
                        if (galbeTraViewModel6 == null) {
                            j_2.m("viewModel");
                            throw null;
                        }
                        galbeTraViewModel6.mutableState.k(IdleState.INSTANCE);
                    }
                }
                return p_2.a;
        }
    }
}
