/*
 * Sorts files by lowercased name, so "Ab" and "ab" compare equal and compare returns zero for
 * them.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import java.io.File
import java.util.Comparator

class SecondaryFileNameComparator : Comparator<File> {
    override fun compare(a: File, b: File): Int {
        return kotlin.comparisons.compareValues(a.name.lowercase(), b.name.lowercase())
    }
}
