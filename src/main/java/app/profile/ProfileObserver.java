/*
 * Passes each value the profile screen observes to its view, choosing the action by the kind fixed
 * at construction, so one instance is made per observed value. The profile, the loading flag and
 * the usage lines each have their own case. Every other kind is treated as text to toast.
 */
package app.profile;

import android.view.View;
import android.widget.Toast;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;
import com.brinetix.easyhefz.drawer.profile.ProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The profile screen's observers, by kind: 0 the stored profile, 1 an operation's result, 2 the
 * loading flag, 3 a message, 4 the usage lines.
 */
public final class ProfileObserver implements Function1<Object, Object> {
    public final ProfileFragment fragment;
    public final int kind;

    public ProfileObserver(ProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Only kinds 0, 2 and 4 have cases. Any other kind, 1 and 3 included, reaches default,
        // where the value is cast to String, so those observers must only ever carry text.
        switch (kind) {
            case 0:
                if (value != null) {
                    fragment.showProfile((Profile) value);
                }
                break;
            case 2:
                // Boolean.TRUE.equals treats null like false, so the bar stays hidden until a true
                // value arrives.
                fragment.getBinding().progressBar.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                break;
            case 4:
                if (value != null) {
                    UsageState usage = (UsageState) value;
                    // Premium users have no daily card count: only the unlimited text is shown.
                    fragment.getBinding().cardUsageText.setText(usage.getFlashcardsUsed().isEmpty()
                            ? fragment.getString(R.string.profile_card_usage_unlimited, usage.getFlashcardLimit())
                            : fragment.getString(R.string.profile_card_usage, usage.getFlashcardsUsed(), usage.getFlashcardLimit()));
                    // The AI line has no premium branch: it always shows used against limit,
                    // whatever the card line chose.
                    fragment.getBinding().aiUsageText.setText(fragment.getString(R.string.profile_ai_usage,
                            usage.getAiTxtFlashcardsUsed(), usage.getAiTxtFlashcardLimit()));
                }
                break;
            default:
                // getContext() returns null once the fragment is detached. The toast is then
                // skipped rather than built on a null context.
                if (value != null && fragment.getContext() != null) {
                    Toast.makeText(fragment.getContext(), (String) value, Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // Function1 must return a value, so Unit is returned for every kind.
        return Unit.INSTANCE;
    }
}
