/*
 * Coroutine body that posts a no-internet message, asking the user to check their connection, to
 * the view model's rect field. It also posts the code -1, passed through T6.b_2.c, to its location
 * field, each in a ValueHolder.
 */
package app.review;

import app.ui3.MediaItemBinder;

import kotlin.coroutines.Continuation;

import app.media2.ValueHolder;

public final class AudioDownloadTask extends T6.m_2 implements a7.e_2 {
    public final MediaItemBinder viewModel;

    public AudioDownloadTask(MediaItemBinder mediaitembinder, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mediaitembinder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AudioDownloadTask(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh task for the new continuation, runs its body directly and returns
        // N6.p_2.a.
        AudioDownloadTask audiodownloadtask = (AudioDownloadTask) create((l7.y_2) obj, (Continuation) obj2);
        N6.p_2 unit = N6.p_2.a;
        audiodownloadtask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        ((androidx.lifecycle.F_2) this.viewModel.rect).k(new ValueHolder("اتصال اینترنت برقرار نیست. لطفاً اینترنت خود را بررسی کنید."));
        ((androidx.lifecycle.F_2) this.viewModel.location).k(new ValueHolder(T6.b_2.c(-1)));
        return N6.p_2.a;
    }
}
