/*
 * Shows a short toast saying the chapter to delete was not found, as a Kotlin suspend lambda over
 * a ChapterListFragment. The runtime calls create for a copy bound to a continuation and then
 * invokeSuspend, which needs the fragment attached because requireContext throws otherwise.
 */
package anki;

import android.widget.Toast;

import com.brinetix.easyhefz.drawer.ChapterListFragment;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChapterNotFoundToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChapterListFragment fragment;

    public ChapterNotFoundToast(ChapterListFragment chapterListFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = chapterListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChapterNotFoundToast(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChapterNotFoundToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any UI work.
        ResultKt.throwOnFailure(obj);
        // The duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.requireContext(), "خطا: فصل مورد نظر برای حذف یافت نشد.", 0).show();
        return Unit.INSTANCE;
    }
}
