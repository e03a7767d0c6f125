/*
 * Shows the stored card categories in a list, with a message when there are none. onViewCreated
 * builds the repository from the database, gets the view model through a factory, hands three
 * CategoryActionHandler callbacks to the adapter and then observes two LiveData streams that both
 * write to the same empty view and adapter. The binding exists only between onCreateView and
 * onDestroyView, and every observer is tied to the view lifecycle, so none fires after the binding
 * is cleared.
 */
package com.brinetix.easyhefz.drawer

import app.flashcard.ui2.CardSetAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import aistudio.actions.BackPressCallback
import anki.CategoryActionHandler
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.WordApplication
import com.brinetix.easyhefz.data.flashcard.repository.FlashcardRepository
import app.helpers.CardCategoriesBinding
import app.dictionary.ViewModelFactory
import app.wellevex.AppRepositories

class CardCategoriesFragment : Fragment() {

    @JvmField
    var binding: CardCategoriesBinding? = null
    lateinit var cardCategoryViewModel: AppRepositories
    private lateinit var cardCategoryAdapter: CardSetAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?
    ): View? {
        binding = CardCategoriesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here frees the view tree while the fragment itself may stay in the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val onBackPressedCallback = BackPressCallback(3, this)

        // Registered with viewLifecycleOwner, so it is removed with the view and not added twice
        // when the view is re-created.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        val wordApplicationForCategories = requireActivity().application as WordApplication
        val databaseForCategories = AppDatabase.getDatabase(wordApplicationForCategories)
        val flashcardDaoForCategories = databaseForCategories.flashcardDao
        val cardSetDaoForCategories = databaseForCategories.cardSetDao
        val flashcardRepositoryForCategories = FlashcardRepository(flashcardDaoForCategories, cardSetDaoForCategories, databaseForCategories)
        val factoryForCategories = ViewModelFactory(flashcardRepositoryForCategories)
        // The provider keeps one AppRepositories per fragment, so the factory builds it only the
        // first time and later calls return the same instance.
        cardCategoryViewModel = ViewModelProvider(this, factoryForCategories)[AppRepositories::class.java]

        // One handler class is built with codes 0, 1 and 2, one per row action, in the order the
        // adapter takes them.
        val onTitleClickCallback = CategoryActionHandler(this, 0)
        val onEditClickCallback = CategoryActionHandler(this, 1)
        val onDeleteClickCallback = CategoryActionHandler(this, 2)
        cardCategoryAdapter = CardSetAdapter(onTitleClickCallback, onEditClickCallback, onDeleteClickCallback)
        // The non-null assertion relies on onCreateView having run, which the fragment lifecycle
        // ensures before onViewCreated.
        binding!!.recyclerView.apply {
            adapter = cardCategoryAdapter
            val linearLayoutManager = LinearLayoutManager(requireContext())
            layoutManager = linearLayoutManager
            // Tells RecyclerView that content changes never alter its own size, so it can skip a
            // full layout on updates.
            setHasFixedSize(true)
        }

        cardCategoryViewModel.categoriesLiveData.observe(viewLifecycleOwner) { categories ->
            if (categories.isEmpty()) {
                binding?.emptyView?.visibility = View.VISIBLE
                binding?.emptyView?.text = "چینشی وجود ندارد."
                cardCategoryAdapter.submitList(categories)
            }
            else {
                binding?.emptyView?.visibility = View.GONE
                // Both branches submit the list, so an empty one clears the rows; only emptyView
                // changes.
                cardCategoryAdapter.submitList(categories)
            }
        }

        // Shares emptyView and the adapter with the categories observer, so whichever stream emits
        // last decides the message and rows; a non-empty chapter list clears the category rows.
        cardCategoryViewModel.chaptersLiveData.observe(viewLifecycleOwner) { chapters ->
            if (chapters.isEmpty()) {
                binding?.emptyView?.visibility = View.VISIBLE
                binding?.emptyView?.text = "فصلی وجود ندارد."
            }
            else {
                binding?.emptyView?.visibility = View.GONE
                cardCategoryAdapter.submitList(null)
            }
        }
    }

}
