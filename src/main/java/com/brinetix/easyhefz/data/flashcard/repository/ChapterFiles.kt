/*
 * Holds a chapter's HTML and audio files; either may be null.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import java.io.File

data class ChapterFiles(val htmlFile: File?, val audioFile: File?)
