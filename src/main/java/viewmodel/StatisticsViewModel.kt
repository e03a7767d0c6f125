/*
 * Loads every flashcard once, when the view model is built, into summaryLive. Each loadChartData
 * call reads one list of labels and posts it as two ChartLabels, one per chart, whose titles
 * differ only in the prefix before the filter name. Both loads run on the IO dispatcher inside
 * viewModelScope, so they stop when the view model is cleared and reach observers through
 * postValue. A chart therefore sees nothing until its first query finishes.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.repository.FlashcardRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The statistics screen's data from the database: every card for the summary charts, and for the
 * spinner's filter the chart title and labels (card-set categories, or chapters).
 */
class StatisticsViewModel(private val repository: FlashcardRepository) : ViewModel() {

    /** Title (also the chart's no-data text) and x labels of the per-category charts. */
    data class ChartLabels(val title: String, val labels: ArrayList<String>)

    private val mutableSummary = MutableLiveData<List<Flashcard>>()
    val summaryLive: LiveData<List<Flashcard>> = mutableSummary

    private val mutableFilter = MutableLiveData<ChartLabels>()
    val filterLive: LiveData<ChartLabels> = mutableFilter

    private val mutableUpdates = MutableLiveData<ChartLabels>()
    val updatesLive: LiveData<ChartLabels> = mutableUpdates

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue rather than setValue because this runs on an IO thread; observers receive
            // the list later, on the main thread.
            mutableSummary.postValue(repository.flashcardDao.getAllFlashcards())
        }
    }

    /** "فصل‌ها" labels the charts by chapter; any other filter by card-set category. */
    fun loadChartData(filter: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only an exact match with CHAPTERS picks chapters; every other string, the empty one
            // included, falls through to categories.
            val labels = if (filter == CHAPTERS) {
                repository.database.getChapterDao().getAllChapters().map { it.name }
            } else {
                // distinct keeps one label per category, so two sets that are both in "English"
                // give a single English label.
                repository.cardSetDao.getProfile().map { it.category }.distinct()
            }
            // Each ChartLabels gets its own ArrayList copy of labels, so one chart changing its
            // list does not change the other's.
            mutableFilter.postValue(ChartLabels("مرورها بر اساس $filter", ArrayList(labels)))
            mutableUpdates.postValue(ChartLabels("روند یادگیری بر اساس $filter", ArrayList(labels)))
        }
    }

    companion object {
        const val CHAPTERS = "فصل‌ها"
    }
}
