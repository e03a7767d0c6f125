/*
 * Opens the add-media dialog for the back side of a card, passing null first, the holder's element
 * cast to MediaItem and the tag "back". holder is a shared Ref.ObjectRef that is read only when
 * the body runs, so a value stored in it after the action was built is still used. create passes
 * the same holder to each copy it makes. invoke runs the copy at once with Unit.
 */
package app.chapters;

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import app.media2.AddMediaDialogHelper;

public final class PlayBackMediaAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeDependencies dependencies;
    public final Ref.ObjectRef holder;

    public PlayBackMediaAction(HomeDependencies homeDependencies, Ref.ObjectRef holder, Continuation continuation) {
        super(2, continuation);
        this.dependencies = homeDependencies;
        this.holder = holder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayBackMediaAction(this.dependencies, this.holder, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        PlayBackMediaAction action = (PlayBackMediaAction) create((CoroutineScope) obj, (Continuation) continuation);
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The result is checked for failure before the body runs. invoke always passes Unit, so
        // this check doesn't throw on that path.
        kotlin.ResultKt.throwOnFailure(obj);
        // A null element passes the cast and reaches showDialog as null. An element that isn't a
        // MediaItem throws ClassCastException here.
        this.dependencies.mediaDialogHelper.showDialog(null, (MediaItem) this.holder.element, "back");
        return Unit.INSTANCE;
    }
}
