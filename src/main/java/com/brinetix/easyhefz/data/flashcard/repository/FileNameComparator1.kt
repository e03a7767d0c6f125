/*
 * Orders files by name ignoring case by lowercasing both names, so "b.txt" sorts before "C.txt".
 */
package com.brinetix.easyhefz.data.flashcard.repository

import java.io.File
import java.util.Comparator

class FileNameComparator : Comparator<File> {
    override fun compare(a: File, b: File): Int {
        return kotlin.comparisons.compareValues(a.name.lowercase(), b.name.lowercase())
    }
}
