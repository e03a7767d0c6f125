/*
 * A suspend body whose label tracks which main-thread hop it is waiting on: 0 before any work, 1
 * after the success hop and 2 after the failure hop. State 0 parses the asset, builds the word map
 * and switches to the main dispatcher with it. Any exception on that path is logged and replaced
 * by a main-thread hop that clears the loading flag. The resumed call only rethrows a failure and
 * ends.
 */
package app.dictionary;

import android.util.Log;

import com.brinetix.easyhefz.data.WordApplication;

import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Reads the bundled offline word list (asset filtered_words.json) into a map keyed by word, then
 * publishes it on the main thread; any failure only clears the loading flag there.
 */
public final class OfflineDictionaryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final WordApplication application;

    public OfflineDictionaryLoader(WordApplication application, Continuation continuation) {
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OfflineDictionaryLoader(this.application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OfflineDictionaryLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                try {
                    // Keyed by word, so when two entries share a word the later one wins.
                    LinkedHashMap wordsMap = new LinkedHashMap();
                    // The charset is given explicitly, so parsing does not depend on the device's
                    // default encoding.
                    InputStreamReader reader = new InputStreamReader(this.application.getAssets().open("filtered_words.json"), "UTF-8");
                    try {
                        // Parsed without a type token, each entry comes back as a map of the JSON
                        // object's fields.
                        List entries = (List) OfflineDictionaryHolder.gson.fromJson(reader, List.class);
                        for (Object entry : entries) {
                            // An entry that is not an object throws here and ends in the catch
                            // below; an entry without "word" is stored under a null key.
                            wordsMap.put(((Map) entry).get("word"), entry);
                        }
                    } finally {
                        // The reader is closed before the main-thread hop, also when parsing
                        // fails.
                        reader.close();
                    }
                    this.label = 1;
                    if (BuildersKt.withContext(Dispatchers.getMain(), new LogOfflineLoadedAction(wordsMap, null), this) == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    // The success hop itself sits inside the try, so an exception thrown while
                    // starting it also takes this path.
                    Log.e("OfflineDictionary", "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0631\u06af\u06cc\u0631\u06cc \u062f\u06cc\u06a9\u0634\u0646\u0631\u06cc \u0622\u0641\u0644\u0627\u06cc\u0646", e);
                    this.label = 2;
                    if (BuildersKt.withContext(Dispatchers.getMain(), new ClearLoadingFlagAction(2, null), this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            case 1:
            case 2:
                // An exception carried back from either hop is rethrown here, outside the try, so
                // it is not caught a second time.
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
