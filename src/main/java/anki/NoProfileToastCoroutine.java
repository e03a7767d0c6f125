package anki;

import android.widget.TextView;
import android.widget.Toast;

import com.brinetix.easyhefz.drawer.OtherSetFragment;

import kotlin.coroutines.Continuation;

import app.helpers.DialogManager;

/**
 * Coroutine body that reports a missing profile both in the dialog's status text and as a long
 * toast.
 */
public final class NoProfileToastCoroutine extends T6.m_2 implements a7.e_2 {
    public final OtherSetFragment fragment;

    public NoProfileToastCoroutine(OtherSetFragment otherSetFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = otherSetFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoProfileToastCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoProfileToastCoroutine) create((l7.y_2) obj, (Continuation) obj2)).invokeSuspend(N6.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before the UI is updated.
        android.support.v4.media.session.b_2.a0(obj);
        OtherSetFragment otherSetFragment = this.fragment;
        DialogManager dialogManager = otherSetFragment.binding;
        // The binding must be present; if it is null this throws instead of skipping the message.
        b7.j_2.c(dialogManager);
        ((TextView) dialogManager.statusView).setText("خطا: هیچ پروفایلی در برنامه یافت نشد. لطفاً ابتدا یک پروفایل ایجاد کنید.");
        // Duration 1 is Toast.LENGTH_LONG, so the user has time to read the advice to create a
        // profile.
        Toast.makeText(otherSetFragment.h0(), "لطفاً ابتدا یک پروفایل ایجاد کنید.", 1).show();
        return N6.p_2.a;
    }
}
