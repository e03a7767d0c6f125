/*
 * Single shared holder exposing one LruCache built with the argument 20.
 */
package app.render;

import app.cache.LruCache;

public final class CacheHolder {
    public static final CacheHolder instance = new CacheHolder();
    public final LruCache cache = new LruCache(20);
}
