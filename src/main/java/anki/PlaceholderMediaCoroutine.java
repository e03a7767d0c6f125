/*
 * A two-argument suspend lambda holding a LibraryFragment and a MediaItem. create builds a new
 * instance around the same pair for each call, and invoke creates one and runs its body with Unit.
 */
package anki;

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import com.brinetix.easyhefz.drawer.LibraryFragment;

import kotlin.NotImplementedError;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlaceholderMediaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LibraryFragment libraryFragment;
    public final MediaItem mediaItem;

    public PlaceholderMediaCoroutine(LibraryFragment libraryFragment, MediaItem mediaItem, Continuation continuation) {
        super(2, continuation);
        this.libraryFragment = libraryFragment;
        this.mediaItem = mediaItem;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Both captured values are carried into the new instance unchanged; the scope argument is
        // not used.
        return new PlaceholderMediaCoroutine(this.libraryFragment, this.mediaItem, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((PlaceholderMediaCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        throw null;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p0) {
        // A failure passed as the resume value is rethrown before anything else.
        ResultKt.throwOnFailure(p0);
        // getClass throws NullPointerException if the captured fragment is null; the media item is
        // not read in this body.
        this.libraryFragment.getClass();
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
