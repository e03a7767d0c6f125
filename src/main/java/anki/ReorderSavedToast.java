/*
 * Shows a short toast once the card order has been saved, using the fragment's context. create
 * builds a fresh instance around the captured fragment for each launch, and invoke runs it once
 * with Unit and returns Unit.
 */
package anki;

import android.widget.Toast;

import com.brinetix.easyhefz.drawer.LibraryFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReorderSavedToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LibraryFragment libraryFragment;

    public ReorderSavedToast(LibraryFragment libraryFragment, Continuation continuation) {
        super(2, continuation);
        this.libraryFragment = libraryFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the fragment carries over; the scope argument is ignored.
        return new ReorderSavedToast(this.libraryFragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ReorderSavedToast r0 = (ReorderSavedToast) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        r0.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p0) {
        // A failure passed in as the resume value is rethrown, so no toast appears in that case.
        ResultKt.throwOnFailure(p0);
        // requireContext throws IllegalStateException if the fragment is detached; duration 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(this.libraryFragment.requireContext(), "ترتیب کارت‌ها ذخیره شد.", 0).show();
        return Unit.INSTANCE;
    }
}
