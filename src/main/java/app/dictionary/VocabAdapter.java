/*
 * RecyclerView adapter working in one of two modes set by its constructor: variant 0 lists
 * SuggestionItem rows and reports taps through a DispatchingLambda, and variant 1 lists support
 * TicketDto rows with status colors. The two fields change roles by mode: in variant 0 onItemClick
 * holds the click handler and items the row list, while in variant 1 onItemClick holds the ticket
 * list and items the Callback4 owner. Each override switches on variant and casts accordingly, so
 * a field holding the wrong kind of value fails with ClassCastException at the first count or
 * bind.
 */
package app.dictionary;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.api.models.TicketDto;

import app.binding.TicketItemBinding;
import app.support.TicketViewHolder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.callback.Callback4;

import java.util.ArrayList;
import java.util.List;

public final class VocabAdapter extends RecyclerView.Adapter {
    // 0: suggestion items, 1: support tickets
    public final int variant;
    /**
     * Non-final so the ticket list can be replaced; in variant 0 it is set once to the click
     * handler.
     */
    public Object onItemClick;
    public final Object items;

    /**
     * Ticket mode starts with an empty list, so it shows nothing until a list is assigned to
     * onItemClick.
     */
    public VocabAdapter(Callback4 owner) {
        super();
        this.variant = 1;
        this.onItemClick = EmptyList.INSTANCE;
        this.items = owner;
    }

    @Override
    public final int getItemCount() {
        switch (this.variant) {
            case 0:
                return ((ArrayList) this.items).size();
            default:
                return ((List) this.onItemClick).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.variant) {
            case 0: {
                WordViewHolder wordViewHolder = (WordViewHolder) viewHolder;
                // Rows come from the internal list by adapter position, which must lie within that
                // list's current size.
                SuggestionItem suggestionItem = (SuggestionItem) ((ArrayList) this.items).get(position);
                Intrinsics.checkNotNullParameter(suggestionItem, "item");
                wordViewHolder.wordText.setText(suggestionItem.name);
                // The emoji fills the meaning text view.
                wordViewHolder.meaningText.setText(suggestionItem.emoji);
                wordViewHolder.bind(suggestionItem);
                final String str = suggestionItem.countText;
                // An empty count text hides the label with GONE so it takes no layout space; a
                // non-empty one is set and made visible again, which matters because holders are
                // reused across rows.
                if (str.length() > 0) {
                    wordViewHolder.partOfSpeechText.setText(str);
                    wordViewHolder.partOfSpeechText.setVisibility(View.VISIBLE);
                } else {
                    wordViewHolder.partOfSpeechText.setVisibility(View.GONE);
                }
                // A fresh listener per bind captures this bind's position and item, so a reused
                // holder reports the row it now shows.
                wordViewHolder.itemView.setOnClickListener(new ItemClickListener(position, 0, this, suggestionItem));
                return;
            }
            default: {
                TicketViewHolder ticketViewHolder = (TicketViewHolder) viewHolder;
                TicketDto ticket = (TicketDto) ((List) this.onItemClick).get(position);
                Intrinsics.checkNotNullParameter(ticket, "ticket");
                TicketItemBinding binding = ticketViewHolder.binding;
                TextView subjectView = (TextView) binding.subjectText;
                String subject = ticket.getSubject();
                // Null subject, message, date and status each fall back to a fixed text, so no
                // null reaches setText.
                subjectView.setText(subject == null ? "\u0628\u062f\u0648\u0646 \u0645\u0648\u0636\u0648\u0639" : subject);
                String messageText = ticket.getMessageText();
                String message = messageText == null ? "" : messageText;
                ((TextView) binding.messageText).setText(message);
                String createdAt = ticket.getCreatedAt();
                String date = createdAt != null ? createdAt : "";
                ((TextView) binding.dateText).setText(date);
                String status = ticket.getStatus();
                String statusLabel = status == null ? "\u0646\u0627\u0645\u0634\u062e\u0635" : status;
                TextView statusView = (TextView) binding.statusText;
                statusView.setText(statusLabel);
                String currentStatus = ticket.getStatus();
                if (currentStatus != null) {
                    // The status color is picked by hash code first and confirmed with equals;
                    // each of the three known status strings gets its own text color and a
                    // background in the same color at alpha 0x33, about 20 percent, and returns at
                    // once.
                    int hashCode = currentStatus.hashCode();
                    if (hashCode != -1066492211) {
                        if (hashCode != -507614065) {
                            if (hashCode == 1322842804
                                    && currentStatus.equals("\u0628\u0633\u062a\u0647 \u0634\u062f\u0647")) {
                                statusView.setTextColor(Color.parseColor("#FF6B6B"));
                                statusView.setBackgroundColor(Color.parseColor("#33FF6B6B"));
                                return;
                            }
                        } else if (currentStatus.equals("\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u067e\u0627\u0633\u062e")) {
                            statusView.setTextColor(Color.parseColor("#FFA500"));
                            statusView.setBackgroundColor(Color.parseColor("#33FFA500"));
                            return;
                        }
                    } else if (currentStatus.equals("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc")) {
                        statusView.setTextColor(Color.parseColor("#ADD8E6"));
                        statusView.setBackgroundColor(Color.parseColor("#33ADD8E6"));
                        return;
                    }
                }
                // Any other status, including null, which shows the fallback label, falls through
                // to green.
                statusView.setTextColor(Color.parseColor("#00FF00"));
                statusView.setBackgroundColor(Color.parseColor("#3300FF00"));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // attachToRoot is false because RecyclerView adds the row view itself; the parent
                // still supplies layout parameters.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word, parent, false);
                Intrinsics.checkNotNull(inflate);
                return new WordViewHolder(inflate);
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558526, parent, false);
                // missingId is updated before each child lookup, so the failure message names the
                // first child that is absent.
                int missingId = 2131362908;
                TextView dateView = (TextView) ViewBindings.findChildViewById(view, 2131362908);
                if (dateView != null) {
                    missingId = 2131362909;
                    TextView messageView = (TextView) ViewBindings.findChildViewById(view, 2131362909);
                    if (messageView != null) {
                        missingId = 2131362910;
                        TextView statusView = (TextView) ViewBindings.findChildViewById(view, 2131362910);
                        if (statusView != null) {
                            missingId = 2131362911;
                            TextView subjectView = (TextView) ViewBindings.findChildViewById(view, 2131362911);
                            if (subjectView != null) {
                                // The root must be a CardView; the cast fails otherwise.
                                CardView card = (CardView) view;
                                TicketItemBinding binding = new TicketItemBinding(card, dateView, messageView, statusView, subjectView);
                                return new TicketViewHolder(this, binding);
                            }
                        }
                    }
                }
                // A layout lacking any of the four children fails here with NullPointerException
                // instead of a later null dereference.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
        }
    }

    /**
     * Suggestion mode starts with an empty ArrayList owned by the adapter; items is final, so rows
     * can change only through that list's contents.
     */
    public VocabAdapter(DispatchingLambda dispatchingLambda) {
        super();
        this.variant = 0;
        this.onItemClick = dispatchingLambda;
        this.items = new ArrayList<>();
    }
}
