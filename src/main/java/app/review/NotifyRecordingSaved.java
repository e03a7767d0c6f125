/*
 * Coroutine body that reports a saved media item. It posts a media-saved message to the view
 * model's rect field and the stored code to its location field, each in a ValueHolder.
 */
package app.review;

import app.ui3.MediaItemBinder;

import kotlin.coroutines.Continuation;

import app.media2.ValueHolder;

public final class NotifyRecordingSaved extends T6.m_2 implements a7.e_2 {
    public final MediaItemBinder viewModel;
    public final int code;

    public NotifyRecordingSaved(MediaItemBinder mediaitembinder, int i, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mediaitembinder;
        this.code = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyRecordingSaved(this.viewModel, this.code, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke makes a fresh instance carrying viewModel and code, runs its body directly and
        // returns N6.p_2.a.
        NotifyRecordingSaved notifyrecordingsaved = (NotifyRecordingSaved) create((l7.y_2) obj, (Continuation) obj2);
        N6.p_2 unit = N6.p_2.a;
        notifyrecordingsaved.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        ((androidx.lifecycle.F_2) this.viewModel.rect).k(new ValueHolder("رسانه با موفقیت ذخیره شد."));
        ((androidx.lifecycle.F_2) this.viewModel.location).k(new ValueHolder(T6.b_2.c(this.code)));
        return N6.p_2.a;
    }
}
