/*
 * Sets up the vocabulary screen's toolbar, two tabs and word list, then lets a VocabViewModel
 * drive it: its message, chapters, error and step LiveData feed SuggestedWordsObserver kinds 0 to
 * 3, and list actions come back through DispatchingLambda kind 1. The view model is made lazily by
 * a factory from DependencyProvider kind 4 and lives in this fragment's ViewModelStore.
 * onDestroyView releases the mediaPlayer field together with dropping the binding.
 */
package com.brinetix.easyhefz.dic;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import aistudio.actions.BackPressCallback;
import aistudio.view.DependencyProvider;
import app.aigeneration.callbacks.DispatchingClickListener;
import app.dictionary.DispatchingLambda;
import app.dictionary.SuggestedWordsObserver;
import app.dictionary.VocabAdapter;
import app.dictionary.VocabViewModel;
import binding.SuggestedWordsBinding;

import com.brinetix.easyhefz.R;

import kotlin.jvm.internal.Reflection;

/**
 * The vocabulary browser: levels, then the level's topics, then the topic's words, each card with
 * its learned/total count. In the words step two tabs show the words to learn and the learned
 * ones; swiping a word right marks it learned (with a short sound), left gives it back. Back and
 * the toolbar arrow step up through the levels before leaving the screen.
 */
public final class SuggestedWordsFragment extends Fragment {
    public SuggestedWordsBinding binding;
    public VocabAdapter suggestionAdapter;
    public MediaPlayer mediaPlayer;
    private final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VocabViewModel.class),
            this::getViewModelStore, () -> (ViewModelProvider.Factory) new DependencyProvider(4, this).invoke(),
            this::getDefaultViewModelCreationExtras);

    public final VocabViewModel getViewModel() {
        return (VocabViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = SuggestedWordsBinding.inflate(inflater, container, false);
        return this.binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.toolbar.setTitle(R.string.suggested_words_title);
        this.binding.toolbar.setNavigationOnClickListener(new DispatchingClickListener(2, this));
        // Tabs are added in a fixed order, index 0 for the words to learn and index 1 for the
        // learned ones, so anything reading the selected tab position relies on this order.
        this.binding.tabLayout.addTab(this.binding.tabLayout.newTab().setText(R.string.suggested_tab_to_learn));
        this.binding.tabLayout.addTab(this.binding.tabLayout.newTab().setText(R.string.suggested_tab_learned));
        // Built before the chapters observer is registered, so items delivered to it have a list
        // to go into.
        this.suggestionAdapter = new VocabAdapter(new DispatchingLambda(1, this));
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.binding.recyclerView.setAdapter(this.suggestionAdapter);
        VocabViewModel viewModel = getViewModel();
        SuggestedWordsObserver title = new SuggestedWordsObserver(this, 0);
        SuggestedWordsObserver items = new SuggestedWordsObserver(this, 1);
        SuggestedWordsObserver status = new SuggestedWordsObserver(this, 2);
        SuggestedWordsObserver step = new SuggestedWordsObserver(this, 3);
        // All four observers use the view lifecycle owner, so they stop before the binding is
        // cleared in onDestroyView.
        viewModel.message.observe(getViewLifecycleOwner(), title::invoke);
        viewModel.chapters.observe(getViewLifecycleOwner(), items::invoke);
        viewModel.error.observe(getViewLifecycleOwner(), status::invoke);
        viewModel.step.observe(getViewLifecycleOwner(), step::invoke);
        // Tied to the view lifecycle owner, so the back callback is removed with the view instead
        // of staying registered against a binding that is gone.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(1, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released before the binding is cleared, and the field is nulled so a later
        // pass never releases the same instance twice.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.binding = null;
    }
}
