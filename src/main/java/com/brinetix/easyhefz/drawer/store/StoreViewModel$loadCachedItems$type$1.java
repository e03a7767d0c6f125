/*
 * Gson TypeToken keeping List of StoreItemDto at runtime, so each parsed element becomes a
 * StoreItemDto.
 */
package com.brinetix.easyhefz.drawer.store;

import com.google.gson.reflect.TypeToken;
import com.brinetix.easyhefz.api.models.StoreItemDto;

import java.util.List;

public final class StoreViewModel$loadCachedItems$type$1 extends TypeToken<List<? extends StoreItemDto>> {
}
