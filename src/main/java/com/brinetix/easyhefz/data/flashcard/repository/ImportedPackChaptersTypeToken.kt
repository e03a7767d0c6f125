package com.brinetix.easyhefz.data.flashcard.repository

import com.google.gson.reflect.TypeToken

/**
 * Subclass capturing List<String> so Gson keeps the erased generic type.
 */
internal class ImportedPackChaptersTypeToken : TypeToken<List<String>>()
