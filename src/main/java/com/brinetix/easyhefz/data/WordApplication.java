package com.brinetix.easyhefz.data;

import app.data.schema.MediaDraft;

import app.dictionary.OfflineDictionaryLoader;
import app.dictionary.OfflineDictionaryHolder;

import N6.m_2;

import a.a_2;

import android.app.Application;

import java.util.LinkedHashMap;

import l7.A_2;
import l7.H_2;

public final class WordApplication extends Application {
    public static final int DEFAULT_VALUE;
    public final m_2 repository = a_2.P(new MediaDraft(this, 0));
    public final m_2 settings = a_2.P(new MediaDraft(this, 1));

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        LinkedHashMap offlineCache = OfflineDictionaryHolder.offlineCache;
        // Start loading the offline dictionary once, in the background
        if (OfflineDictionaryHolder.offlineCache == null && !OfflineDictionaryHolder.isOfflineLoaded) {
            // The flag is set before the load is launched, so the load starts at most once per
            // process, even if the cache is still null afterwards.
            OfflineDictionaryHolder.isOfflineLoaded = true;
            A_2.u(
                    A_2.a(H_2.b),
                    null,
                    null,
                    new OfflineDictionaryLoader(this, null),
                    3
            );
        }
    }
}
