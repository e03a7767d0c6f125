/*
 * Subclass capturing Map<Int, Long> so Gson keeps the erased generic type.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import com.google.gson.reflect.TypeToken

internal class ActiveDownloadsTypeToken : TypeToken<Map<Int, Long>>()
