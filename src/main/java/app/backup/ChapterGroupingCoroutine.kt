/*
 * Loads all card sets and chapters, groups chapters under their set's category, and hands the
 * groups, sorted by name and built with a true flag, to ShowCategoryPickerLambda on the main
 * thread.
 */
package app.backup

import kotlinx.coroutines.CoroutineScope
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.drawer.backup.BackupFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BackupFragment.chapterGroupingCoroutine() {
    val allSets: List<CardSet> = db.cardSetDao.getProfile()
    val allChapters: List<Chapter> = db.chapterDao.getAllChapters()

    val setMap: Map<Int, CardSet> = allSets.associateBy { it.setId }
    val groupedChapters: MutableMap<String, MutableList<Chapter>> = mutableMapOf()

    allChapters.forEach { chapter ->
        val category = setMap[chapter.setId]?.category ?: "Uncategorized"
        groupedChapters.getOrPut(category) { mutableListOf() }.add(chapter)
    }

    val groupedList: List<CheckGroup> = groupedChapters.map { CheckGroup(it.value.map { CheckItem(it) }, it.key, true) }

    val sortedGroupedList: List<CheckGroup> = groupedList.sortedBy { it.name }

    withContext(Dispatchers.Main) {
        (ShowCategoryPickerLambda(sortedGroupedList, this@chapterGroupingCoroutine, allSets, null) as suspend CoroutineScope.() -> Unit)(this)
    }
}
