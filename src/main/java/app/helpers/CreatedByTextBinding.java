/*
 * Caches the text screen's views in final fields, each resolved once by id. inflate inflates the
 * layout and passes its root to the private constructor. The constructor is the only place the
 * fields are set, so every instance reflects a single inflation.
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
 * Binding of layout fragment_created_by_text (cards from a text): the chapter button, the text,
 * the level, card type and count choices, the generate button, progress and the generated cards.
 */
public final class CreatedByTextBinding {
    public final View root;
    public final MaterialButton button;
    public final EditText input;
    public final TextInputLayout inputLayout;
    public final TextInputLayout anchorState;
    public final TextInputLayout chunkLayout;
    public final SwitchMaterial toggle;
    public final MaterialButton generateButton;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final MaterialCardView card;
    public final LinearLayout container;

    /**
     * findViewById returns null rather than throwing, so an id missing from the layout leaves its
     * field null.
     */
    private CreatedByTextBinding(View root) {
        this.root = root;
        this.button = root.findViewById(R.id.text_select_chapter_button);
        this.input = root.findViewById(R.id.text_input);
        // Several fields have names unlike their ids. inputLayout holds the level layout,
        // anchorState the card type layout, chunkLayout the count layout and toggle the context
        // switch, so edits must follow the ids.
        this.inputLayout = root.findViewById(R.id.text_level_layout);
        this.anchorState = root.findViewById(R.id.text_card_type_layout);
        this.chunkLayout = root.findViewById(R.id.text_count_layout);
        this.toggle = root.findViewById(R.id.text_context_switch);
        this.generateButton = root.findViewById(R.id.text_generate_button);
        this.progressBar = root.findViewById(R.id.text_progress_bar);
        this.progressText = root.findViewById(R.id.text_progress_label);
        this.card = root.findViewById(R.id.text_result_card);
        this.container = root.findViewById(R.id.text_result_container);
    }

    /**
     * With attach true the inflater returns container, which makes root the container. With attach
     * false, root stays the layout's top view.
     */
    public static CreatedByTextBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        return new CreatedByTextBinding(inflater.inflate(R.layout.fragment_created_by_text, container, attach));
    }
}
