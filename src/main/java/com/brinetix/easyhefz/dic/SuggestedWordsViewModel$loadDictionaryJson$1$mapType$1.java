package com.brinetix.easyhefz.dic;

import app.dictionary.WordEntry;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson type token for normalized_dictionary.json: each word mapped to its entry.
 */
public final class SuggestedWordsViewModel$loadDictionaryJson$1$mapType$1 extends TypeToken<Map<String, WordEntry>> {}
