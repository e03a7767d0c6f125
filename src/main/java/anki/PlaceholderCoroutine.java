/*
 * A two-argument suspend lambda holding a LibraryFragment. create builds a new instance around the
 * same fragment for each call, and invoke creates one and runs its body with Unit.
 */
package anki;

import com.brinetix.easyhefz.drawer.LibraryFragment;

import kotlin.NotImplementedError;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlaceholderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LibraryFragment libraryFragment;

    public PlaceholderCoroutine(LibraryFragment libraryFragment, Continuation continuation) {
        super(2, continuation);
        this.libraryFragment = libraryFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaceholderCoroutine(this.libraryFragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((PlaceholderCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        throw null;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p0) {
        // A failure passed as the resume value is rethrown first.
        ResultKt.throwOnFailure(p0);
        // getClass throws NullPointerException if the captured fragment is null.
        this.libraryFragment.getClass();
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
