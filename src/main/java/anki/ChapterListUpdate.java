/*
 * Coroutine body that fills the audio-card dialog once the chapter list has been loaded. It hides
 * the progress bar, then either reports that nothing was found and disables the positive button,
 * or shows the card count and total duration and wires that button to start playback. create
 * copies the captured views, list, duration string and fragment into each new instance.
 */
package anki;

import kotlin.ResultKt;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinetix.easyhefz.drawer.ChapterListFragment;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.coroutines.Continuation;

// Suspending block that shows the loaded audio cards in the dialog
public final class ChapterListUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressBar $progressBar;
    public final List $limitedChapters;
    public final TextView $statusText;
    public final AlertDialog $this_apply;
    public final TextView $playAllButton;
    public final String $totalDuration;
    public final ChapterListFragment this$0;

    public ChapterListUpdate(ProgressBar progressBar, List list, TextView textView, AlertDialog dialog2, TextView textView2, String str, ChapterListFragment chapterListFragment, Continuation continuation) {
        super(2, continuation);
        this.$progressBar = progressBar;
        this.$limitedChapters = list;
        this.$statusText = textView;
        this.$this_apply = dialog2;
        this.$playAllButton = textView2;
        this.$totalDuration = str;
        this.this$0 = chapterListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChapterListUpdate(this.$progressBar, this.$limitedChapters, this.$statusText, this.$this_apply, this.$playAllButton, this.$totalDuration, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs its body at once, with Unit
        // as the resumed value.
        ChapterListUpdate update = (ChapterListUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it was resumed with is a failure result.
        ResultKt.throwOnFailure(obj);
        // 8 is View.GONE, so the spinner no longer takes up space.
        this.$progressBar.setVisibility(8);
        List list = this.$limitedChapters;
        boolean isEmpty = list.isEmpty();
        TextView textView = this.$statusText;
        AlertDialog dialog2 = this.$this_apply;
        if (isEmpty) {
            textView.setText("هیچ کارت صوتی یافت نشد.");
            dialog2.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        } else {
            // The count is half the list size using integer division; for example, 10 entries show
            // 5 and 7 entries show 3.
            textView.setText("تعداد کارت‌های صوتی: ".concat(String.valueOf(list.size() / 2)));
            TextView textView2 = this.$playAllButton;
            textView2.setText("مجموع زمان پخش: ".concat(this.$totalDuration));
            // 0 is View.VISIBLE; the total duration appears only when there are cards.
            textView2.setVisibility(0);
            View playButton = dialog2.getButton(DialogInterface.BUTTON_POSITIVE);
            playButton.setEnabled(true);
            // Kind 0 makes a click start the playback service with this list and then dismiss this
            // dialog.
            playButton.setOnClickListener(new ChapterActionListener(this.this$0, list, dialog2, 0));
        }
        // The status text is made visible in both branches.
        textView.setVisibility(0);
        return Unit.INSTANCE;
    }
}
