/*
 * Inflates fragment_dictionary and looks up its six child views once, in the private constructor,
 * so callers reach them through final fields. The static inflate method is the only way to build
 * one. A lookup gives null when the inflated tree has no view with that id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout fragment_dictionary: the dictionary screen's search box and button, results
 * list, loading bar, "not found" text and the button to the vocabulary browser.
 */
public final class DictionaryBinding {
    public final View root;
    public final SearchView searchView;
    public final MaterialButton searchButton;
    public final MaterialButton suggestedWordsButton;
    public final ProgressBar progressBar;
    public final TextView tvNotFound;
    public final RecyclerView recyclerViewWords;

    /**
     * findViewById searches root and all of its descendants, so each id only needs to be unique
     * within that tree.
     */
    private DictionaryBinding(View root) {
        this.root = root;
        this.searchView = root.findViewById(R.id.searchView);
        this.searchButton = root.findViewById(R.id.searchButton);
        this.suggestedWordsButton = root.findViewById(R.id.suggestedWordsButton);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.tvNotFound = root.findViewById(R.id.tvNotFound);
        this.recyclerViewWords = root.findViewById(R.id.recyclerViewWords);
    }

    public static DictionaryBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        // With attach true, the inflater adds the layout to container and returns container rather
        // than the inflated view, so root then holds container and the lookups search all of it.
        return new DictionaryBinding(inflater.inflate(R.layout.fragment_dictionary, container, attach));
    }
}
