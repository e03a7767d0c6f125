/*
 * Gson TypeToken keeping List of DictionaryEntry at runtime, so each parsed JSON element becomes a
 * DictionaryEntry.
 */
package com.brinetix.easyhefz.services;

import com.google.gson.reflect.TypeToken;
import com.brinetix.easyhefz.dic.data.DictionaryEntry;

import java.util.List;

public final class DictionaryImportService$readJsonFromZip$2$1$1$listType$1 extends TypeToken<List<? extends DictionaryEntry>> {}
