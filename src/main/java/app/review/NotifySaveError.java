/*
 * Coroutine body that reports a failed media save. It posts to the view model's rect field a
 * prefix meaning "error saving media", joined by DebugLog.concat with the exception's message.
 * Unlike the success tasks, it posts nothing to location.
 */
package app.review;

import app.ui3.MediaItemBinder;

import kotlin.coroutines.Continuation;

import app.media2.ValueHolder;
import strings.DebugLog;

public final class NotifySaveError extends T6.m_2 implements a7.e_2 {
    public final MediaItemBinder viewModel;
    public final Exception error;

    public NotifySaveError(MediaItemBinder mediaitembinder, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mediaitembinder;
        this.error = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifySaveError(this.viewModel, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body of a fresh instance at once, keeping the same exception, and
        // returns N6.p_2.a.
        NotifySaveError notifysaveerror = (NotifySaveError) create((l7.y_2) obj, (Continuation) obj2);
        N6.p_2 unit = N6.p_2.a;
        notifysaveerror.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        ((androidx.lifecycle.F_2) this.viewModel.rect).k(new ValueHolder(DebugLog.concat("خطا در ذخیره رسانه: ", this.error.getMessage())));
        return N6.p_2.a;
    }
}
