// Part of the backend stand-in (stubs/backend): api/Support/android/* — support tickets kept in
// BackendData: send-message opens a ticket or adds to one, tickets lists the user's own,
// tickets/detail/{id} gives one ticket's thread.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Endpoints for the signed-in user (Authorization: Bearer); a missing or bad token gets 401. */
final class SupportEndpoints implements Endpoints {
    private static final String PREFIX = "/api/Support/android/";
    private final BackendData data;

    SupportEndpoints(BackendData data) {
        this.data = data;
    }

    @Override
    public MockResponse answer(RecordedRequest request, String path) {
        if (!path.startsWith(PREFIX)) {
            return null;
        }
        BackendData.User user = data.userForRequest(request);
        if (user == null) {
            return Json.error(401, "unauthorized");
        }
        String rest = path.substring(PREFIX.length());
        if ("POST".equals(request.getMethod()) && rest.equals("send-message")) {
            return sendMessage(user, Json.body(request));
        }
        if ("GET".equals(request.getMethod()) && rest.equals("tickets")) {
            JsonArray list = new JsonArray();
            for (BackendData.Ticket ticket : data.tickets(user)) {
                JsonObject dto = new JsonObject();
                dto.addProperty("id", String.valueOf(ticket.id));
                dto.addProperty("subject", ticket.subject);
                dto.addProperty("messageText", ticket.messages.get(0).text);
                dto.addProperty("status", ticket.status);
                dto.addProperty("createdAt", ticket.createdAt);
                list.add(dto);
            }
            return Json.ok(list);
        }
        if ("GET".equals(request.getMethod()) && rest.startsWith("tickets/detail/")) {
            BackendData.Ticket ticket = data.ticket(rest.substring("tickets/detail/".length()));
            if (ticket == null) {
                return Json.error(404, "no such ticket");
            }
            if (!ticket.userId.equals(user.userId)) {
                return Json.error(403, "not your ticket");
            }
            return Json.ok(detail(ticket));
        }
        return null;
    }

    /**
     * Body UserMessageDto {userId, userName, subject, message, ticketId}: without ticketId a new
     * ticket, else a reply in that ticket of the user. 400 for an empty message.
     */
    private MockResponse sendMessage(BackendData.User user, JsonObject body) {
        String text = Json.string(body, "message");
        if (text == null || text.isBlank()) {
            return Json.error(400, "message is required");
        }
        String ticketId = Json.string(body, "ticketId");
        BackendData.Ticket ticket;
        if (ticketId == null) {
            ticket = data.openTicket(user, Json.string(body, "userId"), Json.string(body, "userName"), Json.string(body, "subject"));
        } else {
            ticket = data.ticket(ticketId);
            if (ticket == null || !ticket.userId.equals(user.userId)) {
                return Json.error(404, "no such ticket");
            }
        }
        data.addMessage(ticket, "User", text);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("ticketId", ticket.id);
        answer.addProperty("message", "پیام ثبت شد");
        return Json.ok(answer);
    }

    private static JsonObject detail(BackendData.Ticket ticket) {
        JsonObject dto = new JsonObject();
        dto.addProperty("id", ticket.id);
        dto.addProperty("userFullName", ticket.userName);
        dto.addProperty("subject", ticket.subject);
        dto.addProperty("createdAt", ticket.createdAt);
        dto.addProperty("isResolved", ticket.status.equals(BackendData.Ticket.CLOSED));
        JsonArray messages = new JsonArray();
        for (BackendData.TicketMessage message : ticket.messages) {
            JsonObject m = new JsonObject();
            m.addProperty("id", message.id);
            m.addProperty("sender", message.sender);
            m.addProperty("text", message.text);
            m.addProperty("sentAt", message.sentAt);
            messages.add(m);
        }
        dto.add("messages", messages);
        return dto;
    }
}
