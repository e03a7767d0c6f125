/*
 * Holds one ObjectHashMap, created with this object and never replaced.
 */
package vector.cache;

import app.collection.ObjectHashMap;

public final class ImageVectorCache {
    public final ObjectHashMap cache = new ObjectHashMap();
}
