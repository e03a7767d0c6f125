/*
 * Tells the user on an OtherSetFragment that no profile exists: it writes an error into the
 * binding's status view and shows a long toast asking them to create a profile first. invoke makes
 * a fresh instance via create and runs invokeSuspend with Unit at once.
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

public final class NoProfileToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((NoProfileToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any UI is touched.
        ResultKt.throwOnFailure(obj);
        OtherSetFragment otherSetFragment = this.fragment;
        OtherSetBinding dialogManager = otherSetFragment.binding;
        // Throws a NullPointerException if the fragment's binding is null.
        Intrinsics.checkNotNull(dialogManager);
        ((TextView) dialogManager.statusView).setText("خطا: هیچ پروفایلی در برنامه یافت نشد. لطفاً ابتدا یک پروفایل ایجاد کنید.");
        // Length 1 is Toast.LENGTH_LONG; requireContext throws if the fragment is detached.
        Toast.makeText(otherSetFragment.requireContext(), "لطفاً ابتدا یک پروفایل ایجاد کنید.", 1).show();
        return Unit.INSTANCE;
    }
}
