/*
 * Builds a search screen around a SearchViewModel created lazily through a factory from
 * DependencyProvider kind 3. onViewCreated sets up the result list, then feeds the view model's
 * results, isLoading and hasError LiveData to DictionaryStateCallback kinds 0, 1 and 2, and routes
 * the search button, keyboard submit and vocabulary button to their handlers. The observers and
 * the fragment result listener are tied to the view lifecycle, so they stop before onDestroyView
 * clears the binding.
 */
package com.brinetix.easyhefz.dic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import aistudio.view.DependencyProvider;
import app.dictionary.DictionaryClickListener;
import app.dictionary.DictionaryStateCallback;
import app.dictionary.DispatchingLambda;
import app.dictionary.SearchViewModel;
import app.dictionary2.EntryListAdapter;
import binding.DictionaryBinding;

import kotlin.jvm.internal.Reflection;

/**
 * The dictionary screen: a search box whose button runs SearchViewModel.search, the results list
 * (a row opens the word's detail), a loading bar, the "not found" text, and a button to the
 * vocabulary browser. A word handed back under the fragment result "word" is searched at once.
 */
public final class DictionaryFragment extends Fragment {
    public DictionaryBinding binding;
    public EntryListAdapter dictionaryAdapter;
    /**
     * Created on the first getValue and kept in this fragment's ViewModelStore, so it survives
     * recreation of the view.
     */
    private final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SearchViewModel.class),
            this::getViewModelStore, () -> (ViewModelProvider.Factory) new DependencyProvider(3, this).invoke(),
            this::getDefaultViewModelCreationExtras);

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DictionaryBinding.inflate(inflater, container, false);
        return this.binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Row taps go to DictionaryStateCallback kind 3; the adapter exists before the observers
        // are registered, so delivered results find a list to fill.
        this.dictionaryAdapter = new EntryListAdapter(new DictionaryStateCallback(this, 3));
        this.binding.recyclerViewWords.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.binding.recyclerViewWords.setAdapter(this.dictionaryAdapter);
        SearchViewModel viewModel = getViewModel();
        DictionaryStateCallback results = new DictionaryStateCallback(this, 0);
        DictionaryStateCallback loading = new DictionaryStateCallback(this, 1);
        DictionaryStateCallback notFound = new DictionaryStateCallback(this, 2);
        viewModel.results.observe(getViewLifecycleOwner(), results::invoke);
        viewModel.isLoading.observe(getViewLifecycleOwner(), loading::invoke);
        viewModel.hasError.observe(getViewLifecycleOwner(), notFound::invoke);
        this.binding.searchButton.setOnClickListener(new DictionaryClickListener(this, 1));
        // Submitting from the keyboard (or setQuery(word, true)) searches as the button does.
        this.binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks the submit as handled here; clearFocus takes the cursor out
                // of the search box once the search has started.
                getViewModel().search(query);
                binding.searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        this.binding.suggestedWordsButton.setOnClickListener(new DictionaryClickListener(this, 0));
        DispatchingLambda wordResult = new DispatchingLambda(0, this);
        // Results set under "word" on the parent fragment manager reach DispatchingLambda kind 0;
        // a result set while no view is listening is held by the manager until a new view
        // registers.
        getParentFragmentManager().setFragmentResultListener("word", getViewLifecycleOwner(), wordResult::invoke);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped to let go of the old view
        // tree.
        this.binding = null;
    }
}
