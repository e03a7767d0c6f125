/*
 * Inflates the AI studio layout and looks up its views once, exposing them as final fields for the
 * screen and its helpers. inflate is the only way to build one: it inflates fragment_ai_studio,
 * casts the result to ScrollView, and the private constructor resolves every id against that root.
 * Several fields are aliases of one view object, not separate lookups, so a change made through
 * one name shows under the other. Nothing here sets listeners, text or visibility; that is left to
 * the callers.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;

import com.brinetix.easyhefz.R;

/**
 * Binding of layout fragment_ai_studio: the AI studio screen's two tabs, question and card fields,
 * the short and full answer boxes, the generation options, progress and buttons. Some views are
 * read under two names (the screen's and its helpers').
 */
public final class AiStudioBinding {
    public final ScrollView root;
    public final Button firstTabButton;
    public final Button secondTabButton;
    public final View answerSection;
    public final View generateSection;
    public final View shortModeView;
    public final View comprehensiveModeView;
    public final TextInputLayout inputLayout;
    public final EditText wordText;
    public final EditText noteText;
    public final TextView category;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final View shortAnswerContainer;
    public final View firstCard;
    public final EditText shortAnswerText;
    public final View fullAnswerContainer;
    public final View secondCard;
    public final EditText fullAnswerText;
    public final TextView hintText;
    public final Button copyShortButton;
    public final Button copyFullButton;
    public final TextView deckInfoText;
    public final TextInputLayout difficultyLayout;
    public final TextInputLayout cardTypeLayout;
    public final TextInputLayout typeLayout;
    public final CheckBox checkBox;
    public final SwitchCompat optionSwitch;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final Button aiAnswerButton;
    public final Button actionButton;
    public final Button generateButton;
    public final Button submitButton;
    public final Button extraButton;
    public final Button modeButton;

    /**
     * Every lookup searches only inside root; an id missing from the layout leaves its field null,
     * not an error.
     */
    private AiStudioBinding(ScrollView root) {
        this.root = root;
        this.firstTabButton = root.findViewById(R.id.ai_studio_tab_answer);
        this.secondTabButton = root.findViewById(R.id.ai_studio_tab_generate);
        this.answerSection = root.findViewById(R.id.ai_studio_answer_section);
        this.generateSection = root.findViewById(R.id.ai_studio_generate_section);
        this.shortModeView = root.findViewById(R.id.ai_studio_short_mode);
        this.comprehensiveModeView = root.findViewById(R.id.ai_studio_comprehensive_mode);
        this.wordText = root.findViewById(R.id.ai_studio_word);
        this.noteText = root.findViewById(R.id.ai_studio_note);
        this.firstInput = root.findViewById(R.id.ai_studio_input);
        // secondInput and thirdInput are the word and note fields themselves, so text read or set
        // through either name is the same EditText's.
        this.secondInput = this.wordText;
        this.thirdInput = this.noteText;
        this.shortAnswerContainer = root.findViewById(R.id.ai_studio_short_answer_card);
        // firstCard and secondCard are the short and full answer containers, so hiding a card
        // under either name hides the same view.
        this.firstCard = this.shortAnswerContainer;
        this.shortAnswerText = root.findViewById(R.id.ai_studio_short_answer);
        this.fullAnswerContainer = root.findViewById(R.id.ai_studio_full_answer_card);
        this.secondCard = this.fullAnswerContainer;
        this.fullAnswerText = root.findViewById(R.id.ai_studio_full_answer);
        // category is the full answer EditText seen as a TextView; setting its text replaces the
        // full answer.
        this.category = this.fullAnswerText;
        this.hintText = root.findViewById(R.id.ai_studio_hint);
        this.copyShortButton = root.findViewById(R.id.ai_studio_copy_short);
        this.copyFullButton = root.findViewById(R.id.ai_studio_copy_full);
        this.deckInfoText = root.findViewById(R.id.ai_studio_deck_info);
        this.difficultyLayout = root.findViewById(R.id.ai_studio_difficulty);
        this.cardTypeLayout = root.findViewById(R.id.ai_studio_card_type);
        // typeLayout and cardTypeLayout are one TextInputLayout, so an error or hint set through
        // one shows under the other name too.
        this.typeLayout = this.cardTypeLayout;
        // inputLayout is looked up under the ai_studio_count id.
        this.inputLayout = root.findViewById(R.id.ai_studio_count);
        this.checkBox = root.findViewById(R.id.ai_studio_dual_cards);
        this.optionSwitch = root.findViewById(R.id.ai_studio_option_switch);
        this.progressBar = root.findViewById(R.id.ai_studio_progress);
        this.progressText = root.findViewById(R.id.ai_studio_progress_text);
        this.aiAnswerButton = root.findViewById(R.id.ai_studio_ai_answer);
        // actionButton is aiAnswerButton; since a view keeps one click listener, setting it under
        // one name replaces the one set under the other.
        this.actionButton = this.aiAnswerButton;
        this.generateButton = root.findViewById(R.id.ai_studio_generate);
        // submitButton and generateButton are likewise one button sharing a single click listener.
        this.submitButton = this.generateButton;
        // extraButton comes from the save-card id and modeButton from the chapter id.
        this.extraButton = root.findViewById(R.id.ai_studio_save_card);
        this.modeButton = root.findViewById(R.id.ai_studio_chapter);
    }

    public static AiStudioBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // The cast requires the view returned by the inflater to be the layout's ScrollView root.
        View view = inflater.inflate(R.layout.fragment_ai_studio, container, attachToParent);
        return new AiStudioBinding((ScrollView) view);
    }

    public ScrollView getRoot() {
        return root;
    }
}
