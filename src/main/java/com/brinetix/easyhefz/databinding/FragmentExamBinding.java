/*
 * Holds direct references to the exam layout's views so the exam fragment reaches them without
 * repeated lookups. inflate builds the view tree, adds it to the parent only when asked, and hands
 * the root to the private constructor, which resolves every child once by id.
 */
package com.brinetix.easyhefz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.brinetix.easyhefz.R;

/**
 * View binding of the exam screen (fragment_exam).
 */
public final class FragmentExamBinding {
    public final LinearLayout root;
    public final Button chapterButton;
    public final Button askButton;
    public final TextView questionText;
    public final TextInputEditText answerInput;
    public final TextView resultText;
    public final TextView feedbackText;
    public final TextView analysisText;
    public final Button recordButton;
    public final Button submitButton;
    public final Button readAloudButton;
    public final ListView languageList;

    /**
     * Each field is looked up once here; an id absent from fragment_exam leaves its field null
     * rather than failing.
     */
    private FragmentExamBinding(LinearLayout root) {
        this.root = root;
        this.chapterButton = root.findViewById(R.id.chapterButton);
        this.askButton = root.findViewById(R.id.askButton);
        this.questionText = root.findViewById(R.id.questionText);
        this.answerInput = root.findViewById(R.id.answerInput);
        this.resultText = root.findViewById(R.id.resultText);
        this.feedbackText = root.findViewById(R.id.feedbackText);
        this.analysisText = root.findViewById(R.id.analysisText);
        this.recordButton = root.findViewById(R.id.recordButton);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.readAloudButton = root.findViewById(R.id.readAloudButton);
        this.languageList = root.findViewById(R.id.languageList);
    }

    public static FragmentExamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout parameters;
        // attaching is done by hand below when requested.
        View view = inflater.inflate(R.layout.fragment_exam, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The layout's root must be a LinearLayout, otherwise this cast throws ClassCastException.
        return new FragmentExamBinding((LinearLayout) view);
    }
}
