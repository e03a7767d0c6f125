/*
 * Shows a short status toast in the fragment's context. create builds a new instance around the
 * captured fragment for each launch, and invoke runs the body once with Unit and returns Unit.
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

public final class MediaProcessingToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LibraryFragment libraryFragment;

    public MediaProcessingToast(LibraryFragment libraryFragment, Continuation continuation) {
        super(2, continuation);
        this.libraryFragment = libraryFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the fragment carries over; the scope argument is ignored.
        return new MediaProcessingToast(this.libraryFragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MediaProcessingToast r0 = (MediaProcessingToast) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        r0.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p0) {
        // A failure passed in as the resume value is rethrown before any toast is shown.
        ResultKt.throwOnFailure(p0);
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while the fragment still has a context; duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.libraryFragment.requireContext(), "در حال پردازش مدیا...", 0).show();
        return Unit.INSTANCE;
    }
}
