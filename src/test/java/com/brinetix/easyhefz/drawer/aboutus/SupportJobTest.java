/*
 * Drives the support screen end to end under Robolectric, against a BackendServer started for each
 * test and a user signed in by JobSteps before the activity is built. The test opens the screen
 * from the drawer. It then waits through await, which asks for a layout and advances the main
 * looper until a condition holds, and reads list text through row. It checks three things: an
 * empty message is refused locally, a filled form becomes a ticket on the server carrying the
 * token's user id and name, and a reply in the ticket's thread becomes its second message.
 */
package com.brinetix.easyhefz.drawer.aboutus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.FrameScreen;
import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.R;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stub.BackendData;
import stub.BackendServer;

/**
 * Support as a signed-in user reaches it: drawer → "درباره ما و پشتیبانی", a message sent to the
 * backend stand-in, the ticket in the list with its status, its thread, and a reply in it.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private BackendData.User user;
    private MainActivity activity;

    /**
     * Runs before each test, so the server and the signed-in user exist before the test builds
     * MainActivity and the activity starts already signed in.
     */
    @Before
    public void signedIn() throws Exception {
        server = BackendServer.start();
        user = JobSteps.signedIn(app, server, "09121234567");
    }

    /**
     * Looked up again on every call because navigation replaces the shown fragment. requireView
     * throws rather than returning null if that fragment has no view yet.
     */
    private View shown() {
        Fragment fragment = ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment())
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return fragment.requireView();
    }

    /**
     * Polls up to 300 rounds. Each round idles the main looper for 100 ms of virtual time and
     * sleeps 10 ms of real time, so background work can post its result. If the condition still
     * fails after about 30 virtual seconds, the final assert fails the test.
     */
    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            // Robolectric doesn't draw, and a draw is what makes the frame lay out its hosted views.
            ((View) FrameScreen.root(activity.getWindow().getDecorView())).requestLayout();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Returns null while the list or the row's holder is not there yet, so it can sit inside await
     * conditions without throwing. findViewHolderForAdapterPosition only finds rows that have been
     * laid out.
     */
    private static String row(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aMessageBecomesATicketWhoseThreadTakesAReply() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FrameScreen.openFromDrawer(activity, "درباره ما و پشتیبانی");
        // The empty-tickets view turning visible shows that the ticket list has loaded before
        // anything is sent.
        await(() -> shown().findViewById(R.id.about_tickets_empty).getVisibility() == View.VISIBLE);
        View screen = shown();
        TextView message = screen.findViewById(R.id.about_message_input);

        // An empty message is refused on its field and never sent.
        screen.findViewById(R.id.about_send_button).performClick();
        assertNotNull(message.getError());
        // A null lastRequest for the send path proves that no request reached the server.
        assertNull(server.lastRequest("/api/Support/android/send-message"));

        ((TextView) screen.findViewById(R.id.about_subject_input)).setText("خرید اشتراک");
        message.setText("پرداخت انجام شد ولی اشتراک فعال نشد");
        screen.findViewById(R.id.about_send_button).performClick();
        RecyclerView tickets = screen.findViewById(R.id.about_tickets_list);
        // The list was empty, so the new ticket is row 0. Its status is the text a fresh,
        // unanswered ticket gets.
        await(() -> "خرید اشتراک".equals(row(tickets, 0, R.id.ticket_item_subject)));
        assertEquals("در انتظار پاسخ", row(tickets, 0, R.id.ticket_item_status));
        // The message field is cleared only after a send that went through.
        assertEquals(0, message.getText().length());
        // The message went out with the id and name the app read from the user's token.
        BackendData.Ticket ticket = server.data.tickets(user).get(0);
        assertEquals(user.userId, ticket.sentUserId);
        assertEquals(user.username, ticket.userName);

        // Clicking the row opens the ticket's thread. The first message there is the text sent
        // with the ticket.
        tickets.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> "پرداخت انجام شد ولی اشتراک فعال نشد".equals(row(shown().findViewById(R.id.ticket_messages_list), 0, R.id.message_user_text)));
        View thread = shown();
        assertEquals("خرید اشتراک", ((TextView) thread.findViewById(R.id.ticket_title)).getText().toString());

        ((TextView) thread.findViewById(R.id.ticket_reply_input)).setText("کد پیگیری ۱۲۳۴");
        thread.findViewById(R.id.ticket_send_button).performClick();
        RecyclerView messages = thread.findViewById(R.id.ticket_messages_list);
        // The reply lands at position 1 because the original message stays at position 0. On the
        // server the same ticket then holds both messages, in that order.
        await(() -> "کد پیگیری ۱۲۳۴".equals(row(messages, 1, R.id.message_user_text)));
        assertEquals(2, ticket.messages.size());
        assertEquals("کد پیگیری ۱۲۳۴", ticket.messages.get(1).text);
    }
}
