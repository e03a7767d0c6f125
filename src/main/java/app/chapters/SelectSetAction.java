/*
 * Selects the set at setIndex in the home view model. An index of -1 stands for no set left. In
 * that case, after selecting -1, it shows a Persian toast telling the user that all categories
 * were deleted and that a new one must be created before making a card. invoke builds a copy with
 * the same index through create and runs it at once.
 */
package app.chapters;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SelectSetAction extends SuspendLambda implements Function2 {
    public final HomeDependencies dependencies;
    public final int setIndex;

    public SelectSetAction(HomeDependencies homeDependencies, int setIndex, Continuation continuation) {
        super(2, continuation);
        this.dependencies = homeDependencies;
        this.setIndex = setIndex;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectSetAction(this.dependencies, this.setIndex, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        SelectSetAction action = (SelectSetAction) create((CoroutineScope) obj, (Continuation) continuation);
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        // The selection is made even for -1, so the view model receives the empty case before the
        // toast appears.
        this.dependencies.homeViewModel.selectSet(this.setIndex);
        // Only -1 triggers the toast. Any other index, valid or not, is passed on without a
        // message.
        if (this.setIndex == -1) {
            this.dependencies.mediaManager.showToast("تمام دسته‌ها حذف شدند. لطفاً پیش از ساخت کارت، یک دسته جدید ایجاد کنید.");
        }
        return Unit.INSTANCE;
    }
}
