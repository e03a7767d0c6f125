/*
 * Backs a RecyclerView in one of two modes fixed by kind. Mode 0 shows TextExampleDto rows, each
 * with a sentence and its translation, and any other mode shows TicketMessageDto chat bubbles laid
 * out by sender. Every callback branches on kind, so the list contents, the holder built in
 * onCreateViewHolder and the cast in onBindViewHolder must all agree with it. Each row is inflated
 * and checked for its required child views before a holder is built, and a missing view fails at
 * once with its resource name.
 */
package app.dictionary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.support.MessageViewHolder;
import app.ui3.MediaItemBinder;

import com.brinetix.easyhefz.api.models.TextExampleDto;
import com.brinetix.easyhefz.api.models.TicketMessageDto;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class ContentAdapter extends RecyclerView.Adapter {
    /**
     * Holds TextExampleDto items in mode 0 and TicketMessageDto items otherwise.
     * WordDetailObserver clears and refills this list in place, which relies on it being an
     * ArrayList.
     */
    public List examples;
    /**
     * Set once in the constructor. 0 selects examples and any other value selects support
     * messages.
     */
    public final int kind;


	public ContentAdapter(int kind) {
		super();
		this.kind = kind;
		// Only kind 1 skips the allocation, so in that mode examples stays null until a caller
		// assigns a list, and getItemCount throws until then. Kind 2 or higher gets an ArrayList
		// but is still rendered as messages.
		switch (kind) {
			case 1: {
				return;
			}
			default: {
				this.examples = new ArrayList();
				return;
			}
		}
	}


	@Override
	public final int getItemCount() {
		switch (kind) {
			case 0:
				return ((ArrayList) this.examples).size();
			default:
				return this.examples.size();
		}
	}

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
	   switch (kind) {
	     case 0: {
		      final ExampleViewHolder exampleViewHolder = (ExampleViewHolder)viewHolder;
                // A null entry is rejected by the Kotlin null check, which throws a
                // NullPointerException naming the example parameter. The throw after it is never
                // reached.
                if (((ArrayList) this.examples).get(position) == null) {
                    Intrinsics.checkNotNullParameter(null, "example");
                    throw null;
                }
                // The sentence and its translation go to the row's two texts.
                TextExampleDto example = (TextExampleDto) ((ArrayList) this.examples).get(position);
                ((TextView) exampleViewHolder.itemView.findViewById(2131362903)).setText(example.getEn());
                ((TextView) exampleViewHolder.itemView.findViewById(2131362904)).setText(example.getFa());
                return;
		}
		default: {
		// viewType is never consulted, so every row in this mode is treated as a message holder.
		final MessageViewHolder messageViewHolder = (MessageViewHolder)viewHolder;
        final TicketMessageDto message = (TicketMessageDto)this.examples.get(position);
        Intrinsics.checkNotNullParameter(message, "message");
        // The sender match ignores case, so "user" or "USER" also take the first layout, which
        // shows secondaryHolder and hides database. Any other sender, including null, takes the
        // second layout, which does the reverse.
        if (StringsKt.equals(message.getSender(), "User", true)) {
            ((LinearLayout) messageViewHolder.binding.secondaryHolder).setVisibility(View.VISIBLE);
            ((LinearLayout) messageViewHolder.binding.database).setVisibility(View.GONE);
            ((TextView) messageViewHolder.binding.location).setText(message.getText());
            ((TextView) messageViewHolder.binding.offset).setText(message.getSentAt());
        }
        else {
            ((LinearLayout) messageViewHolder.binding.secondaryHolder).setVisibility(View.GONE);
            ((LinearLayout) messageViewHolder.binding.database).setVisibility(View.VISIBLE);
            ((TextView) messageViewHolder.binding.mediaManager).setText(message.getText());
            ((TextView) messageViewHolder.binding.rect).setText(message.getSentAt());
        }
		}
	   }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        switch (kind) {
            case 0: {
                // The row is inflated with attachToRoot false because RecyclerView attaches the
                // row itself.
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                final View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558529, viewGroup, false);
                // Holds the id of the first required view that is missing
                int missingId = 2131362903;
                // For example, if the first id is found but the second is not, missingId has
                // already moved to the second id, so the exception names that second view.
                if ((TextView) ViewBindings.findChildViewById(view, 2131362903) != null) {
                    missingId = 2131362904;
                    if ((TextView) ViewBindings.findChildViewById(view, 2131362904) != null) {
                        // The root of this layout must be a LinearLayout, or this cast throws.
                        final LinearLayout layout = (LinearLayout) view;
                        return new ExampleViewHolder(layout);
                    }
                }
                final String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                final View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558515, viewGroup, false);
                // Holds the id of the first required view that is missing
                int missingId = 2131362395;
                // Six child views are checked in order. missingId is advanced before each lookup,
                // so the error always names the first view that is absent.
                final LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362395);
                if (layout != null) {
                    missingId = 2131362396;
                    final LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362396);
                    if (layout1 != null) {
                        missingId = 2131362881;
                        final TextView view1 = (TextView) ViewBindings.findChildViewById(view, 2131362881);
                        if (view1 != null) {
                            missingId = 2131362882;
                            final TextView view2 = (TextView) ViewBindings.findChildViewById(view, 2131362882);
                            if (view2 != null) {
                                missingId = 2131362937;
                                final TextView view3 = (TextView) ViewBindings.findChildViewById(view, 2131362937);
                                if (view3 != null) {
                                    missingId = 2131362938;
                                    final TextView view4 = (TextView) ViewBindings.findChildViewById(view, 2131362938);
                                    if (view4 != null) {
                                        // The root and the six views are handed to
                                        // MediaItemBinder, whose fields onBindViewHolder later
                                        // reads through binding.
                                        final MediaItemBinder instance2 = new MediaItemBinder((LinearLayout) view, layout, layout1, view1, view2,
                                                view3, view4);
                                        return new MessageViewHolder(instance2);
                                    }
                                }
                            }
                        }
                    }
                }
                final String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
