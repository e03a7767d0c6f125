/*
 * Keeps the views of the word detail layout in final fields, fixed once in the constructor.
 * Several views are published under two field names, so code reading either name gets the same
 * view object. The constructor takes fifteen views and assigns each to one or two fields. Nothing
 * here looks views up or changes them later.
 */
package app.helpers;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/**
 * Binding of layout fragment_word_detail, the word detail screen. WordDetailFragment looks the
 * views up; the fragment and WordDetailObserver read some of them under two names (the add button
 * is the action button, the media button the one disabled while media loads, the level chips the
 * clips chip group, the meaning list the movie-clip list).
 */
public final class WordDetailBinding {
    public final NestedScrollView root;
    public final MaterialButton addButton;
    /**
     * Same object as addButton: enabling, hiding or restyling it through either name affects the
     * one button.
     */
    public final MaterialButton actionButton;
    /**
     * Same object as mediaButton.
     */
    public final MaterialButton submitButton;
    public final MaterialButton mediaButton;
    public final MaterialButton audioButton;
    public final ChipGroup chipGroup;
    /**
     * Same object as chipGroup, so chips added through one name appear under the other.
     */
    public final ChipGroup clipsChipGroup;
    public final ProgressBar clipsProgressBar;
    public final TextView pronunciationText;
    public final TextView translateText;
    public final ProgressBar progressBar;
    public final RecyclerView exampleList;
    /**
     * Same object as exampleList; setting an adapter through either name replaces the other's.
     */
    public final RecyclerView examplesRecyclerView;
    /**
     * meaningList and recyclerViewMovieClips both hold the movieClipList argument, so they are one
     * list.
     */
    public final RecyclerView meaningList;
    public final RecyclerView recyclerViewMovieClips;
    public final TextView clipsTitle;
    public final TextView wordText;
    public final TextView descriptionsText;
    public final TextView examplesTitle;

    /**
     * Callers pass the views by position. Swapping two arguments of the same type, such as the two
     * ProgressBars or any of the TextViews, still compiles but binds the wrong view.
     */
    public WordDetailBinding(NestedScrollView root, MaterialButton addButton, MaterialButton mediaButton,
            MaterialButton audioButton, ChipGroup chipGroup, ProgressBar clipsProgressBar,
            TextView pronunciationText, TextView translateText, ProgressBar progressBar,
            RecyclerView exampleList, RecyclerView movieClipList, TextView clipsTitle, TextView wordText,
            TextView descriptionsText, TextView examplesTitle) {
        this.root = root;
        this.addButton = addButton;
        this.actionButton = addButton;
        this.submitButton = mediaButton;
        this.mediaButton = mediaButton;
        this.audioButton = audioButton;
        this.chipGroup = chipGroup;
        this.clipsChipGroup = chipGroup;
        this.clipsProgressBar = clipsProgressBar;
        this.pronunciationText = pronunciationText;
        this.translateText = translateText;
        this.progressBar = progressBar;
        this.exampleList = exampleList;
        this.examplesRecyclerView = exampleList;
        this.meaningList = movieClipList;
        this.recyclerViewMovieClips = movieClipList;
        this.clipsTitle = clipsTitle;
        this.wordText = wordText;
        this.descriptionsText = descriptionsText;
        this.examplesTitle = examplesTitle;
    }
}
