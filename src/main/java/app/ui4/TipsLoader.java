/*
 * Coroutine body that loads tips from the tips.json asset, a JSON array read as strings, into a
 * MutableState list. Any failure while opening, reading or parsing leaves the state holding one
 * fixed tip instead.
 */
package app.ui4;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;

public final class TipsLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public final MutableState tips;

    public TipsLoader(Context context, MutableState tips, Continuation continuation) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, continuation);
        this.context = context;
        this.tips = tips;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TipsLoader(this.context, this.tips, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh copy; the body has no suspension points, so it finishes
        // before invoke returns Unit.
        TipsLoader tipsLoader = (TipsLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        tipsLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if this coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        MutableState tips = this.tips;
        try {
            InputStream open = this.context.getAssets().open("tips.json");
            Intrinsics.checkNotNullExpressionValue(open, "open(...)");
            // The buffer is sized from available() and filled by one read call.
            byte[] bytes = new byte[open.available()];
            open.read(bytes);
            open.close();
            JSONArray array = new JSONArray(new String(bytes, Charsets.UTF_8));
            // An empty array gives an empty list, not the fallback tip.
            ArrayList list = new ArrayList();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                String string = array.getString(i);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                list.add(string);
            }
            // The whole list is published in one setValue, so readers never see it partly filled.
            tips.setValue(list);
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to a single built-in tip when the asset cannot be read
            tips.setValue(CollectionsKt.listOf("مرور منظم کلید یادگیری بلندمدت است. هر روز زمانی را به مرور اختصاص دهید."));
        }
        return Unit.INSTANCE;
    }
}
