package com.brinetix.easyhefz.data.flashcard.repository

import com.google.gson.reflect.TypeToken

/**
 * Subclass capturing Set<Int> so Gson keeps the erased generic type.
 */
internal class ImportedPackIdsTypeToken : TypeToken<Set<Int>>()
