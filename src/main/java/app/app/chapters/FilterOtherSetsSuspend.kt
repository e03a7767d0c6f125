/*
 * Loads all sets via fetchSets and keeps those whose setId differs from the chapter's.
 */
package app.chapters

import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter

internal suspend fun HomeDependencies.filterOtherSets(chapter: Chapter): List<CardSet> =
    fetchSets().filter { it.setId != chapter.setId }
