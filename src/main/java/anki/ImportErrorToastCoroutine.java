/*
 * Reports a failed file import on an OtherSetFragment: it writes a fixed prefix plus the
 * exception's message into the binding's status view, then shows a long toast. invoke builds a
 * fresh instance through create and runs invokeSuspend at once, so each run gets the captured
 * fragment and exception unchanged.
 */
package anki;

import android.widget.TextView;
import android.widget.Toast;

import com.brinetix.easyhefz.drawer.OtherSetFragment;

import kotlin.coroutines.Continuation;

import app.helpers.OtherSetBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ImportErrorToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((ImportErrorToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, so the UI is only touched on a normal
        // start.
        ResultKt.throwOnFailure(obj);
        OtherSetFragment otherSetFragment = this.fragment;
        OtherSetBinding dialogManager = otherSetFragment.binding;
        // Throws a NullPointerException when the fragment's binding has been cleared, instead of
        // writing to a missing view.
        Intrinsics.checkNotNull(dialogManager);
        ((TextView) dialogManager.statusView).setText("خطا در هنگام وارد کردن فایل: " + this.exception.getMessage());
        // Length 1 is Toast.LENGTH_LONG; requireContext throws if the fragment is not attached to
        // a context.
        Toast.makeText(otherSetFragment.requireContext(), "ایمپورت ناموفق بود. لاگ\u200cها را بررسی کنید.", 1).show();
        return Unit.INSTANCE;
    }
}
