/*
 * Inflates the topic screen's layout and looks up each of its views once; the private constructor
 * means instances come only from inflate. The three choice fields are TextInputLayout wrappers, so
 * their text is reached through each layout's edit text, not these fields.
 */
package app.helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import com.brinetix.easyhefz.R;

/**
 * Binding of layout fragment_create_by_topic (cards from a topic): the category button and its
 * label, the topic, the count, level and card type choices, the generate button, progress and the
 * generated cards.
 */
public final class CreateByTopicBinding {
    public final View root;
    public final MaterialButton selectCategoryButton;
    public final TextView statusText;
    public final EditText input;
    public final TextInputLayout countLayout;
    public final TextInputLayout difficultyLayout;
    public final TextInputLayout cardTypeLayout;
    public final SwitchMaterial optionSwitch;
    public final MaterialButton generateButton;
    public final ProgressBar progressBar;
    public final TextView label;
    public final MaterialCardView card;
    public final LinearLayout container;

    private CreateByTopicBinding(View root) {
        this.root = root;
        // Every field comes from the inflated root; an id missing from the layout leaves that
        // field null.
        this.selectCategoryButton = root.findViewById(R.id.topic_select_chapter_button);
        // Names and ids differ here: statusText holds the category label, optionSwitch the context
        // switch, label the progress label, and card and container the result area.
        this.statusText = root.findViewById(R.id.topic_category_label);
        this.input = root.findViewById(R.id.topic_input);
        this.countLayout = root.findViewById(R.id.topic_count_layout);
        this.difficultyLayout = root.findViewById(R.id.topic_level_layout);
        this.cardTypeLayout = root.findViewById(R.id.topic_card_type_layout);
        this.optionSwitch = root.findViewById(R.id.topic_context_switch);
        this.generateButton = root.findViewById(R.id.topic_generate_button);
        this.progressBar = root.findViewById(R.id.topic_progress_bar);
        this.label = root.findViewById(R.id.topic_progress_label);
        this.card = root.findViewById(R.id.topic_result_card);
        this.container = root.findViewById(R.id.topic_result_container);
    }

    public static CreateByTopicBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        // attach goes straight to the inflater: with true the returned view is container, and the
        // lookups then search container.
        return new CreateByTopicBinding(inflater.inflate(R.layout.fragment_create_by_topic, container, attach));
    }
}
