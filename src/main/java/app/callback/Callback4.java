/*
 * invoke casts its argument and the shared target according to kind, so each instance must be
 * built with the target its kind expects: a fragment for 2, a float state for 3 and any mutable
 * state otherwise. A mismatch throws ClassCastException on the first call. Every branch returns
 * Unit, so callers get only the side effect.
 */
package app.callback;

import android.os.Bundle;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.fragment.NavHostFragment;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.api.models.TicketDto;
import com.brinetix.easyhefz.drawer.aboutus.AboutUsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 for three callers; kind picks the branch: 2 opens a tapped support ticket from
 * AboutUsFragment, 3 turns a chosen font-size key into the settings screen's size multiplier,
 * 4 stores a chosen font-type key in the settings screen's state.
 */
public final class Callback4 implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public Callback4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 2: {
                TicketDto ticket = (TicketDto) obj;
                // TicketDetailFragment reads both as string arguments.
                Bundle args = new Bundle();
                args.putString("ticketId", ticket.getId());
                args.putString("ticketSubject", ticket.getSubject());
                // findNavController walks up to the fragment's NavHostFragment, so this works only
                // while the fragment is hosted in a navigation graph; otherwise it throws
                // IllegalStateException.
                NavHostFragment.findNavController((AboutUsFragment) this.target).navigate(R.id.ticketDetailFragment, args);
                return Unit.INSTANCE;
            }
            case 3: {
                String sizeKey = (String) obj;
                // The same keys and multipliers the settings screen reads from the preference.
                float scale;
                // The key must not be null, since a String switch on null throws
                // NullPointerException. Worked case: "large" sets the state to 1.15f and "x_small"
                // sets it to 0.8f.
                switch (sizeKey) {
                    case "x_small":
                        scale = 0.8f;
                        break;
                    case "small":
                        scale = 0.9f;
                        break;
                    case "large":
                        scale = 1.15f;
                        break;
                    case "x_large":
                        scale = 1.3f;
                        break;
                    // Any other key, such as "medium" or an unknown one, falls back to 1.0f.
                    default:
                        scale = 1.0f;
                        break;
                }
                ((MutableFloatState) this.target).setFloatValue(scale);
                return Unit.INSTANCE;
            }
            // Every kind other than 2 and 3 ends here and stores obj unchanged, whatever key it
            // holds.
            default:
                ((MutableState) this.target).setValue(obj);
                return Unit.INSTANCE;
        }
    }
}
