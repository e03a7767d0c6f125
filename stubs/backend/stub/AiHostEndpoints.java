// Part of the backend stand-in (stubs/backend): the outside AI hosts that the app calls directly,
// reached under /<host>/... through the base-URL setting (BaseUrls).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * api.metisai.ir and api.avalai.ir: the chat completions call (exam question, answer analysis)
 * answers from the prompt it gets: for a flashcard prompt a question about the card's front, for
 * an analysis prompt a verdict that compares the learner's answer with the original text, in the
 * prompt's language; the transcriptions call names the uploaded file and its size.
 */
final class AiHostEndpoints implements Endpoints {
    private static final String CHAT = "/api/v1/wrapper/deepseek/chat/completions";

    @Override
    public MockResponse answer(RecordedRequest request, String path) {
        if (path.equals("/api.metisai.ir" + CHAT) || path.equals("/api.avalai.ir" + CHAT)) {
            return chat(request);
        }
        if (path.equals("/api.avalai.ir/v1/audio/transcriptions")) {
            Multipart.Part file = Multipart.of(request).get("file");
            if (file == null) {
                return Json.error(400, "no audio");
            }
            return Json.ok(new JsonPrimitive("متن گفتار " + file.filename + " با " + file.body.length + " بایت"));
        }
        return null;
    }

    private static MockResponse chat(RecordedRequest request) {
        JsonElement messages = Json.body(request).get("messages");
        if (messages == null || !messages.isJsonArray() || messages.getAsJsonArray().size() == 0) {
            return Json.error(400, "no messages");
        }
        JsonArray all = messages.getAsJsonArray();
        String prompt = Json.string(all.get(all.size() - 1).getAsJsonObject(), "content");
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", reply(prompt == null ? "" : prompt));
        JsonObject choice = new JsonObject();
        choice.add("message", message);
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject answer = new JsonObject();
        answer.add("choices", choices);
        return Json.ok(answer);
    }

    static String reply(String prompt) {
        String front = after(prompt, new String[] {"- روی کارت: ", "- Front of card: ", "- Vorderseite: ", "- Kartın ön yüzü: "});
        if (front != null) {
            if (prompt.contains("Front of card")) {
                return "What does \"" + front + "\" mean?";
            }
            return "منظور از «" + front + "» چیست؟";
        }
        String original = after(prompt, new String[] {"**متن اولیه**: "});
        String answer = after(prompt, new String[] {"**جواب به متن**: "});
        boolean right = original != null && answer != null && !answer.isEmpty() && original.contains(answer);
        if (prompt.contains("**Your Role:**")) {
            return right ? "Correct, well done." : "Not quite: the text says \"" + original + "\".";
        }
        if (prompt.contains("**Ihre Rolle:**")) {
            return right ? "Richtig, gut gemacht." : "Nicht ganz: im Text steht \"" + original + "\".";
        }
        if (prompt.contains("**Rolünüz:**")) {
            return right ? "Doğru, aferin." : "Tam değil: metinde \"" + original + "\" yazıyor.";
        }
        return right ? "درست است، آفرین." : "کاملاً درست نیست: در متن آمده «" + original + "».";
    }

    /** The rest of the line after the first of the markers that the text holds, or null. */
    private static String after(String text, String[] markers) {
        for (String marker : markers) {
            int at = text.indexOf(marker);
            if (at >= 0) {
                int end = text.indexOf('\n', at);
                return text.substring(at + marker.length(), end < 0 ? text.length() : end).trim();
            }
        }
        return null;
    }
}
