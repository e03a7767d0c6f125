package com.brinetix.easyhefz.drawer

import app.flashcard.ui2.ChapterAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import aistudio.actions.BackPressCallback
import anki.ChapterActionHandler
import callbacks.ChapterTitleCallback
import callbacks.FunctionObserver
import com.brinetix.easyhefz.data.WordApplication
import app.helpers.AlarmHelper
import helpers.CategoryBuildCoroutine
import ui.ChapterDeleteCallback
import app.dictionary.ViewModelFactory
import app.wellevex.AppRepositories

/**
 * Shows the chapters of one category, with the name taken from the "categoryName" argument.
 */
class ChapterListFragment : Fragment() {

    private var chapterListBinding: CategoryBuildCoroutine? = null
    var helper: AlarmHelper? = null
    private lateinit var viewModel: AppRepositories
    private lateinit var chapterAdapter: ChapterAdapter
    private lateinit var categoryName: String
    private var appDatabase: com.brinetix.easyhefz.data.AppDatabase? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?
    ): View? {
        chapterListBinding = CategoryBuildCoroutine.inflate(inflater, container, false)
        return chapterListBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        chapterListBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val callback = BackPressCallback(4, this)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        helper = AlarmHelper(requireContext(), 23)
        appDatabase = com.brinetix.easyhefz.data.AppDatabase.getDatabase(requireContext())

        // Falls back to a fixed placeholder name when the argument is missing, so the title and
        // the query below still run.
        categoryName = arguments?.getString("categoryName") ?: "نامشخص"

        val viewModelFactory = ViewModelFactory((requireActivity().application as WordApplication).settings)
        viewModel = ViewModelProvider(this, viewModelFactory)[AppRepositories::class.java]

        val onTitleClickCallback = ChapterTitleCallback(0.toByte(), 0)
        val onEditClickCallback = ChapterActionHandler(this, 1)
        val onDeleteClickCallback = ChapterDeleteCallback(2, this)
        val onPracticeClickCallback = ChapterActionHandler(this, 2)
        val onRemoveChapterCallback = ChapterActionHandler(this, 3)

        // The callbacks are passed in a fixed order that the adapter's constructor parameters must
        // match.
        chapterAdapter = ChapterAdapter(onTitleClickCallback, onEditClickCallback, onDeleteClickCallback, onPracticeClickCallback, onRemoveChapterCallback)

        // The binding is non-null here because onViewCreated runs after onCreateView and before
        // onDestroyView.
        chapterListBinding!!.recyclerView.apply {
            adapter = chapterAdapter
            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
        }


        chapterListBinding!!.titleView.apply {
            text = "\u0641\u0635\u0644\u200c\u0647\u0627\u06cc: $categoryName"
            visibility = View.VISIBLE
        }

        // Observed with viewLifecycleOwner, so results stop arriving once the view is destroyed
        // and the binding is cleared.
        viewModel.flashcardRepository.getChapterDetails(categoryName)
            .observe(viewLifecycleOwner, FunctionObserver(ChapterActionHandler(this, 0), 0))
    }


}
