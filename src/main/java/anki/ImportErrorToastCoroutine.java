package anki;

import android.widget.TextView;
import android.widget.Toast;

import com.brinetix.easyhefz.drawer.OtherSetFragment;

import kotlin.coroutines.Continuation;

import app.helpers.DialogManager;

/**
 * Coroutine body that shows an import failure. The exception message goes into the status text,
 * and a long toast points the user to the logs.
 */
public final class ImportErrorToastCoroutine extends T6.m_2 implements a7.e_2 {
    public final OtherSetFragment fragment;
    public final Exception exception;

    public ImportErrorToastCoroutine(OtherSetFragment otherSetFragment, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.fragment = otherSetFragment;
        this.exception = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImportErrorToastCoroutine(this.fragment, this.exception, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImportErrorToastCoroutine) create((l7.y_2) obj, (Continuation) obj2)).invokeSuspend(N6.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before the UI is updated.
        android.support.v4.media.session.b_2.a0(obj);
        OtherSetFragment otherSetFragment = this.fragment;
        DialogManager dialogManager = otherSetFragment.binding;
        // The binding must be present; if it is null this throws instead of dropping the error.
        b7.j_2.c(dialogManager);
        ((TextView) dialogManager.statusView).setText(A.l.l("خطا در هنگام وارد کردن فایل: ", this.exception.getMessage()));
        Toast.makeText(otherSetFragment.h0(), "ایمپورت ناموفق بود. لاگ\u200cها را بررسی کنید.", 1).show();
        return N6.p_2.a;
    }
}
