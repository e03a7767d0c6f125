/*
 * Gson TypeToken keeping List of String at runtime, so cached categories deserialize with their
 * element type.
 */
package com.brinetix.easyhefz.drawer.store;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StoreViewModel$loadCachedCategories$type$1 extends TypeToken<List<? extends String>> {
}
