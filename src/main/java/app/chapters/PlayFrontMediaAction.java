/*
 * Opens the add-media dialog for the front side of a card, passing null first, the holder's
 * element cast to MediaItem and the tag "front". holder is a shared Ref.ObjectRef that is read
 * only when the body runs, so a value put in it after the action was built is still used. create
 * shares the same holder with each copy. invoke runs the copy at once.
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

public final class PlayFrontMediaAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeDependencies dependencies;
    public final Ref.ObjectRef holder;

    public PlayFrontMediaAction(HomeDependencies homeDependencies, Ref.ObjectRef holder, Continuation continuation) {
        super(2, continuation);
        this.dependencies = homeDependencies;
        this.holder = holder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayFrontMediaAction(this.dependencies, this.holder, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        PlayFrontMediaAction action = (PlayFrontMediaAction) create((CoroutineScope) obj, (Continuation) continuation);
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before the dialog opens. The Unit that invoke passes never
        // throws here.
        kotlin.ResultKt.throwOnFailure(obj);
        // A null element reaches showDialog as null. An element that isn't a MediaItem throws
        // ClassCastException at this cast.
        this.dependencies.mediaDialogHelper.showDialog(null, (MediaItem) this.holder.element, "front");
        return Unit.INSTANCE;
    }
}
