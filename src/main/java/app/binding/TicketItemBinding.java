/*
 * Holds, in final fields set once by the constructor, the views a single ticket row needs: the
 * card taken as the click target and the date, message, status and subject texts. Nothing here
 * finds, inflates or fills a view; the caller passes them in.
 */
package app.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** Views of one support-ticket row: the card (the click target) and its four texts. */
public final class TicketItemBinding {
    public final CardView card;
    public final TextView dateText;
    public final TextView messageText;
    public final TextView statusText;
    public final TextView subjectText;

    public TicketItemBinding(CardView card, TextView dateText, TextView messageText, TextView statusText, TextView subjectText) {
        this.card = card;
        this.dateText = dateText;
        this.messageText = messageText;
        this.statusText = statusText;
        this.subjectText = subjectText;
    }
}
