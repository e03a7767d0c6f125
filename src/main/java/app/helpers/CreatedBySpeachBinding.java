/*
 * Caches the speech screen's views in final fields so the fragment code can reach each one
 * directly instead of searching the view tree again. An instance can only come from inflate.
 * inflate inflates the layout and passes its root to the private constructor, which resolves every
 * view by id once.
 */
package app.helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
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
 * Binding of layout fragment_created_by_speach (the speech screen): recording controls, the chapter
 * button, the transcribed text, the generation options and the generated cards.
 */
public final class CreatedBySpeachBinding {
    public final View root;
    public final MaterialButton recordButton;
    public final MaterialButton pauseResumeButton;
    public final Chronometer recordingChronometer;
    public final MaterialButton selectSetButton;
    public final MaterialButton actionButton;
    public final EditText editText;
    public final TextInputLayout countInputLayout;
    public final TextInputLayout difficultyInputLayout;
    public final SwitchMaterial optionSwitch;
    public final MaterialButton generateButton;
    public final ProgressBar progressBar;
    public final TextView progressLabel;
    public final MaterialCardView card;
    public final LinearLayout container;

    /**
     * Each lookup searches root and its descendants. An id that is absent from the layout leaves
     * its field null rather than raising an error.
     */
    private CreatedBySpeachBinding(View root) {
        this.root = root;
        this.recordButton = root.findViewById(R.id.speech_record_button);
        this.pauseResumeButton = root.findViewById(R.id.speech_pause_resume_button);
        this.recordingChronometer = root.findViewById(R.id.speech_recording_chronometer);
        this.selectSetButton = root.findViewById(R.id.speech_select_set_button);
        // The field name and the id name differ here, and again for optionSwitch below. The id
        // alone decides which view is bound, so a layout change must keep the id.
        this.actionButton = root.findViewById(R.id.speech_transcribe_button);
        this.editText = root.findViewById(R.id.speech_text);
        this.countInputLayout = root.findViewById(R.id.speech_count_layout);
        this.difficultyInputLayout = root.findViewById(R.id.speech_difficulty_layout);
        this.optionSwitch = root.findViewById(R.id.speech_dual_cards_switch);
        this.generateButton = root.findViewById(R.id.speech_generate_button);
        this.progressBar = root.findViewById(R.id.speech_progress_bar);
        this.progressLabel = root.findViewById(R.id.speech_progress_label);
        this.card = root.findViewById(R.id.speech_result_card);
        this.container = root.findViewById(R.id.speech_result_container);
    }

    /**
     * With attach true, LayoutInflater adds the layout to container and returns container itself,
     * so root becomes the container and the lookups span its whole subtree. With attach false,
     * root is the layout's own top view, and container only supplies layout parameters.
     */
    public static CreatedBySpeachBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        return new CreatedBySpeachBinding(inflater.inflate(R.layout.fragment_created_by_speach, container, attach));
    }
}
