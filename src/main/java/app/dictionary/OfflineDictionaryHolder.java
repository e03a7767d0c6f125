/*
 * Process-wide state for the offline dictionary: the cached word map, a loading flag and one
 * shared Gson instance, the first two volatile.
 */
package app.dictionary;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

public abstract class OfflineDictionaryHolder {
    public static volatile LinkedHashMap offlineCache;
    public static volatile boolean isLoading;
    public static final Gson gson = new Gson();
}
