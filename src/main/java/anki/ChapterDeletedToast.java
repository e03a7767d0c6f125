/*
 * Shows a short toast naming a chapter that was just deleted, as a Kotlin suspend lambda built
 * around a ChapterListFragment and the ChapterWithCount. The coroutine runtime calls create to get
 * a fresh instance bound to a continuation, and invokeSuspend then does the work in one step
 * without suspending. requireContext needs the fragment to still be attached when it runs.
 */
package anki;

import android.content.Context;
import android.widget.Toast;

import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount;
import com.brinetix.easyhefz.drawer.ChapterListFragment;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChapterDeletedToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChapterWithCount chapter;
    public final ChapterListFragment fragment;

    public ChapterDeletedToast(ChapterListFragment chapterListFragment, ChapterWithCount chapterWithCount, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, continuation);
        this.fragment = chapterListFragment;
        this.chapter = chapterWithCount;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChapterDeletedToast(this.fragment, this.chapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChapterDeletedToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine resumed with a failure, so no toast is shown for a failed
        // result.
        ResultKt.throwOnFailure(obj);
        Context context = this.fragment.requireContext();
        String chapter = this.chapter.getChapter();
        // An empty chapter name falls back to the general label; the duration 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(context, "فصل '" + (chapter.length() == 0 ? "عمومی" : chapter) + "' حذف شد.", 0).show();
        return Unit.INSTANCE;
    }
}
