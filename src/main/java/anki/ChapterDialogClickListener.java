/*
 * Handles dialog clicks that follow chapter actions in a ChapterListFragment, with the behavior
 * chosen by the kind given at construction. Under kind 0, item 0 navigates to the learning screen
 * with the category and chapter names. Item 1 builds a playlist dialog whose start button stays
 * disabled while a DurationUpdater coroutine runs on the IO dispatcher. Kind 1 launches
 * deleteChapter on the IO dispatcher. Any other kind refreshes the adapter row whose chapter name
 * matches. Coroutines use the fragment's lifecycleScope, so they are cancelled when the fragment's
 * lifecycle is destroyed.
 */
package anki;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import app.flashcard.ui2.ChapterAdapter;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount;
import com.brinetix.easyhefz.drawer.ChapterListFragment;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Iterator;
import java.util.List;

public final class ChapterDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final ChapterListFragment fragment;

    public final ChapterWithCount chapter;

    public ChapterDialogClickListener(ChapterListFragment chapterListFragment, ChapterWithCount chapterWithCount, int kind) {
        this.kind = kind;
        this.fragment = chapterListFragment;
        this.chapter = chapterWithCount;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                ChapterListFragment chapterListFragment = this.fragment;
                ChapterWithCount chapterWithCount = this.chapter;
                // A which other than 0 or 1 does nothing except the dismiss below.
                if (which != 0) {
                    if (which == 1) {
                        // Playlist info dialog; "start" stays disabled until the duration is loaded
                        Context context = chapterListFragment.requireContext();
                        // Converts 20 dp to pixels: density 3.0 gives 60, and the second text
                        // view's top padding is half of that.
                        int padding = (int) (20 * chapterListFragment.getResources().getDisplayMetrics().density);
                        LinearLayout linearLayout = new LinearLayout(context);
                        // 1 is LinearLayout.VERTICAL, which stacks the progress bar above the two
                        // text views.
                        linearLayout.setOrientation(1);
                        linearLayout.setPadding(padding, padding, padding, padding);
                        ProgressBar progressBar = new ProgressBar(context);
                        TextView textView = new TextView(context);
                        // 8 is View.GONE, so the text views take no space while hidden; 17 is
                        // Gravity.CENTER. Both views are handed to DurationUpdater below.
                        textView.setVisibility(8);
                        textView.setTextSize(16.0f);
                        textView.setGravity(17);
                        TextView textView2 = new TextView(context);
                        textView2.setVisibility(8);
                        textView2.setTextSize(16.0f);
                        textView2.setGravity(17);
                        textView2.setPadding(0, padding / 2, 0, 0);
                        // -2 is WRAP_CONTENT for both sides; together with gravity 17 this keeps
                        // the spinner centred at its own size.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                        layoutParams.gravity = 17;
                        linearLayout.addView(progressBar, layoutParams);
                        linearLayout.addView(textView);
                        linearLayout.addView(textView2);
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(chapterListFragment.requireContext()).setTitle("اطلاعات لیست پخش").setView(linearLayout);
                        builder.setNegativeButton("لغو", null);
                        // Passing a null listener still creates the button, which must exist for
                        // getButton to return it below.
                        builder.setPositiveButton("شروع پخش", null);
                        AlertDialog dialog2 = builder.create();
                        dialog2.show();
                        // getButton returns a button only after show(), so this line must follow
                        // it; only code holding dialog2 can re-enable the button.
                        dialog2.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                        // The lambda ignores scope and passes only the continuation to
                        // DurationUpdater.update, which receives the views and the dialog it may
                        // change.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(chapterListFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new DurationUpdater(chapterListFragment, chapterWithCount, progressBar, textView, dialog2, textView2).update(continuation));
                    }
                } else {
                    String chapter = chapterWithCount.getChapter();
                    chapterListFragment.getClass();
                    Bundle bundle = new Bundle();
                    String str = chapterListFragment.categoryName;
                    // categoryName must be set on the fragment before this click; otherwise an
                    // uninitialized-property exception is thrown and no navigation happens.
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("categoryName");
                        throw null;
                    }
                    bundle.putString("categoryName", str);
                    bundle.putString("chapterName", chapter);
                    NavHostFragment.findNavController(chapterListFragment).navigate(R.id.action_chapterListFragment_to_learningFragment, bundle, null);
                }
                // Dismisses the list dialog for every item, including the playlist case, where a
                // new dialog has just been shown.
                dialogInterface.dismiss();
                break;
            case 1:
                ChapterListFragment chapterListFragment2 = this.fragment;
                ChapterWithCount chapterWithCount2 = this.chapter;
                chapterListFragment2.getClass();
                // The deletion runs on the IO dispatcher; there is no explicit dismiss here
                // because an AlertDialog closes itself after a positive-button click.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(chapterListFragment2), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> ChapterAlarmCoroutineKt.deleteChapter(chapterListFragment2, chapterWithCount2, continuation));
                break;
            default:
                ChapterWithCount chapterWithCount3 = this.chapter;
                ChapterAdapter chapterAdapter = this.fragment.chapterAdapter;
                if (chapterAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chapterAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(chapterWithCount3, "chapter");
                List currentList = chapterAdapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                // Find the position of the chapter with the same name
                Iterator it = currentList.iterator();
                // Linear search by name. For rows [A, B, C] and target B the loop stops at
                // position 1; with no match position becomes -1. With duplicate names only the
                // earliest row is refreshed.
                int position = 0;
                while (true) {
                    if (!it.hasNext()) {
                        position = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((ChapterWithCount) it.next()).getChapter(), chapterWithCount3.getChapter())) {
                        break;
                    }
                    position++;
                }
                // notifyItemChanged rebinds that single row without replacing the list; if the
                // chapter is no longer listed, nothing happens.
                if (position != -1) {
                    chapterAdapter.notifyItemChanged(position);
                }
                break;
        }
    }
}
