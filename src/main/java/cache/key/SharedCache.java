/*
 * Holds one static, process-wide concurrent map that starts empty, for callers to share.
 */
package cache.key;

import j$.util.concurrent.ConcurrentHashMap;

public abstract class SharedCache {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

}
