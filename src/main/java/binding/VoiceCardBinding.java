/*
 * Inflates fragment_voice_card and binds its text field, voice dropdown, generate button, progress
 * bar and status text once, through the only entry point, inflate. The layout ids carry a
 * voice_card_ prefix and do not match the field names, so renaming an id in the layout means
 * changing the matching lookup here. An id that no longer exists leaves its field null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.brinetix.easyhefz.R;

/**
 * Binding of layout fragment_voice_card (the voice card screen): the text to speak, the voice
 * dropdown, the generate button, and the progress and status of the generation.
 */
public final class VoiceCardBinding {
    public final View root;
    public final TextInputEditText textInput;
    public final AutoCompleteTextView voiceDropdown;
    public final MaterialButton generateButton;
    public final ProgressBar progressBar;
    public final TextView statusText;

    private VoiceCardBinding(View root) {
        this.root = root;
        this.textInput = root.findViewById(R.id.voice_card_text);
        this.voiceDropdown = root.findViewById(R.id.voice_card_voice);
        this.generateButton = root.findViewById(R.id.voice_card_generate);
        this.progressBar = root.findViewById(R.id.voice_card_progress);
        this.statusText = root.findViewById(R.id.voice_card_status);
    }

    /**
     * With attach true, root is container rather than the inflated layout.
     */
    public static VoiceCardBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        return new VoiceCardBinding(inflater.inflate(R.layout.fragment_voice_card, container, attach));
    }
}
