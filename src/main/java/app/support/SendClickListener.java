/*
 * A click listener that does one of two things for a TicketDetailFragment, chosen by the type code
 * given at construction. Type 0 navigates up. Any other value reads the message field and rejects
 * empty text with a short toast. Otherwise it builds a UserMessageDto, disables the send button,
 * shows the progress bar and launches Callback0 on the IO dispatcher.
 */
package app.support;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.brinetix.easyhefz.api.models.UserMessageDto;
import com.brinetix.easyhefz.drawer.aboutus.TicketDetailFragment;

import kotlin.Pair;

import androidx.navigation.fragment.NavHostFragment;

import app.ui3.MediaItemBinder;

import util.DebugLog;


public final class SendClickListener implements View.OnClickListener {
    /**
     * Only 0 is matched explicitly, so every other code, whether 1 or 7 or -1, takes the send
     * path.
     */
    public final int type;
    public final TicketDetailFragment database;

    public SendClickListener(TicketDetailFragment ticketDetailFragment, int i) {
        this.type = i;
        this.database = ticketDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NavHostFragment.findNavController(this.database).navigateUp();
                break;
            default:
                TicketDetailFragment ticketDetailFragment = this.database;
                MediaItemBinder mediaItemBinder = ticketDetailFragment.binding;
                Intrinsics.checkNotNull(mediaItemBinder);
                // The text is not trimmed, so input made only of spaces passes the length check
                // below.
                String readText = String.valueOf(((TextInputEditText) mediaItemBinder.rect).getText());
                if (readText.length() == 0) {
                    Toast.makeText(ticketDetailFragment.requireContext(),
                            "\u0644\u0637\u0641\u0627\u064b \u067e\u06cc\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                            0).show();
                    break;
                } else {
                    // The first and second strings of the pair become the first two DTO arguments.
                    // The subject and ticket id come from the fragment's own fields.
                    Pair userInfo = ticketDetailFragment.userInfo();
                    String component1 = (String) userInfo.getFirst();
                    String component2 = (String) userInfo.getSecond();
                    UserMessageDto userMessageDto = new UserMessageDto(component1, component2, ticketDetailFragment.ticketSubject, readText, ticketDetailFragment.ticketId);
                    // The button in secondaryHolder is disabled and the ProgressBar in location is
                    // shown before the launch. TicketDetailFailure undoes both of these changes.
                    MediaItemBinder mediaItemBinder2 = ticketDetailFragment.binding;
                    Intrinsics.checkNotNull(mediaItemBinder2);
                    ((MaterialButton) mediaItemBinder2.secondaryHolder).setEnabled(false);
                    MediaItemBinder mediaItemBinder3 = ticketDetailFragment.binding;
                    Intrinsics.checkNotNull(mediaItemBinder3);
                    ((ProgressBar) mediaItemBinder3.location).setVisibility(0);
                    // starts the send request in the fragment's lifecycle scope
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(ticketDetailFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new Callback0(ticketDetailFragment, userMessageDto, null));
                    break;
                }
        }
    }
}
