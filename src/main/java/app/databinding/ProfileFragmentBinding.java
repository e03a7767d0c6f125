/*
 * Inflates fragment_profile and looks up its views once, keeping them in final fields so they are
 * read without repeated lookups. The constructor is private, so inflate is the only way to build a
 * binding. getRoot returns the view the lookups were made from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinetix.easyhefz.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of layout fragment_profile: user name and e-mail, subscription status and expiry, the
 * usage lines (today's cards, AI cards), the loading bar and the button to the statistics screen.
 */
public final class ProfileFragmentBinding {
    public final View root;
    public final TextInputEditText usernameInput;
    public final TextInputEditText emailInput;
    public final TextView subscriptionStatusText;
    public final TextView subscriptionExpiryText;
    public final TextView cardUsageText;
    public final TextView aiUsageText;
    public final ProgressBar progressBar;
    public final MaterialButton actionButton;

    private ProfileFragmentBinding(View root) {
        this.root = root;
        // findViewById returns null when an id is missing from the inflated tree, so a field is
        // null if the layout lacks that view.
        this.usernameInput = root.findViewById(R.id.profile_username_input);
        this.emailInput = root.findViewById(R.id.profile_email_input);
        this.subscriptionStatusText = root.findViewById(R.id.profile_subscription_status);
        this.subscriptionExpiryText = root.findViewById(R.id.profile_subscription_expiry);
        this.cardUsageText = root.findViewById(R.id.profile_card_usage);
        this.aiUsageText = root.findViewById(R.id.profile_ai_usage);
        this.progressBar = root.findViewById(R.id.profile_progress);
        this.actionButton = root.findViewById(R.id.profile_action_button);
    }

    public View getRoot() {
        return root;
    }

    public static ProfileFragmentBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        // With attach true, inflate returns the container rather than the layout's root, so root
        // and all lookups then refer to the container.
        return new ProfileFragmentBinding(inflater.inflate(R.layout.fragment_profile, container, attach));
    }
}
