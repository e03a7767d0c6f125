package com.brinetix.easyhefz.data;

import app.data.schema.MediaDraft;

import app.dictionary.OfflineDictionaryLoader;
import app.dictionary.OfflineDictionaryHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.app.Application;

import java.util.LinkedHashMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class WordApplication extends Application {
    public static final int DEFAULT_VALUE;
    public final Lazy repository = LazyKt.lazy(new MediaDraft(this, 0));
    public final Lazy settings = LazyKt.lazy(new MediaDraft(this, 1));

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        LinkedHashMap offlineCache = OfflineDictionaryHolder.offlineCache;
        // Start loading the offline dictionary once, in the background
        if (OfflineDictionaryHolder.offlineCache == null && !OfflineDictionaryHolder.isLoading) {
            // The flag is set before the load is launched, so a second start does not launch
            // another load while one runs; the load clears it when it ends.
            OfflineDictionaryHolder.isLoading = true;
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new OfflineDictionaryLoader(this, null)
            );
        }
    }
}
