/*
 * Lists the chapters of one category, named in the fragment arguments, under a title built from
 * that name. onViewCreated gets the view model from the application's repository, gives the
 * adapter five row callbacks and observes the chapter details for the category through
 * ChapterActionHandler code 0. The remaining public methods run a rename in the background and
 * show short Toast messages.
 */
package com.brinetix.easyhefz.drawer

import app.flashcard.ui2.ChapterAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import aistudio.actions.BackPressCallback
import anki.ChapterActionHandler
import anki.ReducerFunction
import androidx.lifecycle.Observer
import app.dictionary.DispatchingLambda
import com.brinetix.easyhefz.data.WordApplication
import app.helpers.AlarmHelper
import helpers.ChapterListBinding
import app.dictionary.ViewModelFactory
import app.wellevex.AppRepositories
import anki.ChapterRenameTask
import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.brinetix.easyhefz.data.flashcard.repository.FlashcardRepository

class ChapterListFragment : Fragment() {

    private var chapterListBinding: ChapterListBinding? = null
    /**
     * Created anew in each onViewCreated, so every new view gets its own helper.
     */
    var helper: AlarmHelper? = null
    lateinit var viewModel: AppRepositories
    lateinit var chapterAdapter: ChapterAdapter
    /**
     * Set in onViewCreated, like viewModel and database; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categoryName: String
    lateinit var database: com.brinetix.easyhefz.data.AppDatabase

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?
    ): View? {
        chapterListBinding = ChapterListBinding.inflate(inflater, container, false)
        return chapterListBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be freed while the fragment stays alive.
        chapterListBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val callback = BackPressCallback(4, this)
        // Tied to viewLifecycleOwner, so it is removed with the view and not registered twice.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        helper = AlarmHelper(requireContext(), 23)
        database = com.brinetix.easyhefz.data.AppDatabase.getDatabase(requireContext())

        // A missing argument falls back to a fixed placeholder name, which is then used for both
        // the title and the chapter query.
        categoryName = arguments?.getString("categoryName") ?: "نامشخص"

        // The repository is taken from the application object rather than built here; the cast
        // throws ClassCastException if settings.value holds any other type.
        val viewModelFactory = ViewModelFactory((requireActivity().application as WordApplication).settings.value as FlashcardRepository)
        viewModel = ViewModelProvider(this, viewModelFactory)[AppRepositories::class.java]

        // The five callbacks go to ChapterAdapter in this order; ChapterActionHandler appears with
        // codes 1, 2 and 3 here and 0 for the observer below.
        val onTitleClickCallback = ReducerFunction(0.toByte(), 0)
        val onEditClickCallback = ChapterActionHandler(this, 1)
        val onDeleteClickCallback = DispatchingLambda(2, this)
        val onPracticeClickCallback = ChapterActionHandler(this, 2)
        val onRemoveChapterCallback = ChapterActionHandler(this, 3)

        chapterAdapter = ChapterAdapter(onTitleClickCallback, onEditClickCallback, onDeleteClickCallback, onPracticeClickCallback, onRemoveChapterCallback)

        chapterListBinding!!.recyclerView.apply {
            adapter = chapterAdapter
            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
        }


        chapterListBinding!!.titleView.apply {
            text = "\u0641\u0635\u0644\u200c\u0647\u0627\u06cc: $categoryName"
            visibility = View.VISIBLE
        }

        // Observed on viewLifecycleOwner, so changes to the chapters of categoryName reach
        // ChapterActionHandler code 0 only while the view exists.
        viewModel.flashcardRepository.getChapterDetails(categoryName)
            .observe(viewLifecycleOwner, Observer(ChapterActionHandler(this, 0)::invoke))
    }

    /** Renames the chapter of [chapter] to [newName] off the main thread. */
    fun renameChapter(chapter: ChapterWithCount, newName: String) {
        // lifecycleScope follows the fragment, not its view, so a rename started just before the
        // view is destroyed still runs to completion.
        lifecycleScope.launch(Dispatchers.IO) { ChapterRenameTask(this@ChapterListFragment, chapter, newName).rename() }
    }

    fun showMissingChapter() {
        // requireContext throws once the fragment is detached, so these Toast helpers work only
        // while it is attached.
        Toast.makeText(requireContext(), "\u0641\u0635\u0644 \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f.", Toast.LENGTH_SHORT).show()
    }

    fun showDuplicateName() {
        Toast.makeText(requireContext(), "\u0641\u0635\u0644\u06cc \u0628\u0627 \u0627\u06cc\u0646 \u0646\u0627\u0645 \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f.", Toast.LENGTH_SHORT).show()
    }

    /** The list itself follows the database; only the rows on screen are redrawn. */
    fun refreshChapters() {
        // Rebinds every visible row at once rather than animating single changes.
        chapterAdapter.notifyDataSetChanged()
        Toast.makeText(requireContext(), "\u0646\u0627\u0645 \u0641\u0635\u0644 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0634\u062f.", Toast.LENGTH_SHORT).show()
    }

    /** Reports how many cards of the chapter had their review state changed. */
    fun showFlashcards(flashcards: List<Flashcard>) {
        // The count is the list size, so an empty list reports zero.
        Toast.makeText(requireContext(), "\u0648\u0636\u0639\u06cc\u062a \u0645\u0631\u0648\u0631 ${flashcards.size} \u06a9\u0627\u0631\u062a \u062a\u063a\u06cc\u06cc\u0631 \u06a9\u0631\u062f.", Toast.LENGTH_SHORT).show()
    }
}
