/*
 * Coroutine step that installs a freshly loaded word map as the offline cache, clears the loading
 * flag and logs how many entries arrived. The map is captured at construction, and create carries
 * it into each fresh instance.
 */
package app.dictionary;

import android.util.Log;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LogOfflineLoadedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LinkedHashMap wordsMap;

    public LogOfflineLoadedAction(LinkedHashMap map, Continuation continuation) {
        super(2, continuation);
        this.wordsMap = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogOfflineLoadedAction(this.wordsMap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LogOfflineLoadedAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        LinkedHashMap previous = OfflineDictionaryHolder.offlineCache;
        // The whole map reference is swapped rather than the old map being refilled, so a reader
        // still holding the previous map sees its contents unchanged.
        OfflineDictionaryHolder.offlineCache = this.wordsMap;
        OfflineDictionaryHolder.isLoading = false;
        // Returns the boxed result of Log.i; the message is a fixed text followed by
        // wordsMap.size(), so a map of 3000 entries ends the message with 3000.
        return Boxing.boxInt(
                Log.i("OfflineDictionary", "\u062f\u06cc\u06a9\u0634\u0646\u0631\u06cc \u0622\u0641\u0644\u0627\u06cc\u0646 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0627\u0631\u06af\u06cc\u0631\u06cc \u0634\u062f. \u062a\u0639\u062f\u0627\u062f: " + this.wordsMap.size())
        );
    }
}
