/*
 * Coroutine body that shows the message of a captured exception in a short toast on the exam
 * fragment. It is built with the fragment and the error, and create copies both into an instance
 * for the new completion. invoke runs that instance right away and returns Unit.
 */
package app.exam;

import android.widget.Toast;

import com.brinetix.easyhefz.exam.ExamFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception error;
    public final ExamFragment fragment;

    public ShowErrorTask(ExamFragment examFragment, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.fragment = examFragment;
        this.error = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ShowErrorTask(this.fragment, this.error, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ShowErrorTask task = (ShowErrorTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        // Returns Unit whatever the body produced.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // requireContext throws if the fragment is no longer attached. A null message is shown as
        // the text null after the prefix.
        Toast.makeText(this.fragment.requireContext(), "خطای نامشخص: " + this.error.getMessage(), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
