// Part of the backend stand-in (stubs/backend): api/ai/* (answers, card generation, speech).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The backend's AI endpoints, each computing its answer from the request (no model behind it):
 * cards are made from the sentences or words of the given text/topic, as many as asked; an answer
 * repeats the question's words; speech is a small WAV whose samples come from the text; a
 * transcript names the upload and its size. Signed-in users only (401 otherwise); a user whose
 * quota a test used up ({@link BackendData.User#aiQuotaUsedUp}) gets 403.
 */
final class AiEndpoints implements Endpoints {
    static final String QUOTA_MESSAGE = "سهمیه هوش مصنوعی شما به پایان رسیده است.";

    private final BackendData data;

    AiEndpoints(BackendData data) {
        this.data = data;
    }

    @Override
    public MockResponse answer(RecordedRequest request, String path) {
        if (!path.startsWith("/api/ai/") || !"POST".equals(request.getMethod())) {
            return null;
        }
        String header = request.getHeader("Authorization");
        BackendData.User user = header != null && header.startsWith("Bearer ")
                ? data.userForToken(header.substring("Bearer ".length())) : null;
        if (user == null) {
            return Json.error(401, "unauthorized");
        }
        if (user.aiQuotaUsedUp) {
            return Json.error(403, QUOTA_MESSAGE);
        }
        switch (path) {
            case "/api/ai/short-answer":
                return answer(request, false).setHeadersDelay(user.aiAnswerDelayMillis, TimeUnit.MILLISECONDS);
            case "/api/ai/long-answer":
                return answer(request, true).setHeadersDelay(user.aiAnswerDelayMillis, TimeUnit.MILLISECONDS);
            case "/api/ai/flashcard-generate-mobile":
                return generate(request);
            case "/api/ai/flashcard-fracture":
                return fracture(request);
            case "/api/ai/generate-summary":
                return summary(request);
            case "/api/ai/tts-generate":
                return speech(request);
            case "/api/ai/stt-transcribe":
                return transcript(request);
            default:
                return null;
        }
    }

    private static MockResponse answer(RecordedRequest request, boolean longAnswer) {
        JsonObject body = Json.body(request);
        String word = orEmpty(Json.string(body, "word")).trim();
        String language = orEmpty(Json.string(body, "language"));
        if (word.isEmpty()) {
            return Json.error(400, "word is empty");
        }
        String text = longAnswer
                ? "پاسخ جامع (" + language + "): " + word + ". " + word.split("\\s+").length + " کلمه دارد. توضیح: " + word
                : "پاسخ کوتاه (" + language + "): " + word + ".";
        JsonObject answer = new JsonObject();
        answer.addProperty("answer", text);
        return Json.ok(answer);
    }

    /** numberOfQuestions cards, front = a piece of the text, back = its card number and the chapter. */
    private static MockResponse generate(RecordedRequest request) {
        JsonObject body = Json.body(request);
        String word = orEmpty(Json.string(body, "word")).trim();
        int count = body.has("numberOfQuestions") ? body.get("numberOfQuestions").getAsInt() : 1;
        if (word.isEmpty() || count < 1) {
            return Json.error(400, "nothing to make cards from");
        }
        String category = orEmpty(Json.string(body, "categoryName"));
        String chapter = orEmpty(Json.string(body, "chapterName"));
        JsonObject answer = new JsonObject();
        answer.addProperty("generatedFlashcards", cards(pieces(word), count, category + " " + chapter).toString());
        return Json.ok(answer);
    }

    private static MockResponse fracture(RecordedRequest request) {
        JsonObject body = Json.body(request);
        String content = orEmpty(Json.string(body, "originalCardContent")).trim();
        int count = body.has("numberOfQuestions") ? body.get("numberOfQuestions").getAsInt() : 1;
        JsonObject answer = new JsonObject();
        answer.addProperty("fracturedFlashcards", cards(pieces(content), count, "").toString());
        return Json.ok(answer);
    }

    private static MockResponse summary(RecordedRequest request) {
        String text = orEmpty(Json.string(Json.body(request), "flashcardsText")).trim();
        String[] lines = text.isEmpty() ? new String[0] : text.split("\n");
        JsonObject answer = new JsonObject();
        answer.addProperty("summary", "خلاصه امشب: " + lines.length + " کارت. "
                + (lines.length > 0 ? lines[0] : ""));
        return Json.ok(answer);
    }

    /** A mono 8 kHz 8-bit WAV, one 100 ms tone per character of the text. */
    private static MockResponse speech(RecordedRequest request) {
        String text = orEmpty(Json.string(Json.body(request), "text"));
        if (text.isEmpty()) {
            return Json.error(400, "text is empty");
        }
        byte[] samples = new byte[text.length() * 800];
        for (int i = 0; i < samples.length; i++) {
            int step = 2 + (text.charAt(i / 800) % 16);
            samples[i] = (byte) (128 + ((i / step) % 2 == 0 ? 40 : -40));
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "audio/wav")
                .setBody(new Buffer().write(wav(samples)));
    }

    /** The transcript: the uploaded file's name and size and the asked language, as a JSON string. */
    private static MockResponse transcript(RecordedRequest request) {
        Multipart parts = Multipart.of(request);
        Multipart.Part file = parts.get("file");
        Multipart.Part language = parts.get("language");
        if (file == null || file.body.length == 0) {
            return Json.error(400, "no audio");
        }
        String text = "متن گفتار " + file.filename + " با " + file.body.length + " بایت به زبان "
                + (language == null ? "" : new String(language.body, StandardCharsets.UTF_8));
        return Json.ok(new JsonPrimitive(text));
    }

    /** Sentences of the text, or its words when it has fewer sentences than needed. */
    static List<String> pieces(String text) {
        List<String> pieces = new ArrayList<>();
        for (String piece : text.split("[.!?؟\n]+")) {
            if (!piece.trim().isEmpty()) {
                pieces.add(piece.trim());
            }
        }
        return pieces;
    }

    static JsonArray cards(List<String> pieces, int count, String about) {
        JsonArray cards = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject card = new JsonObject();
            String piece = pieces.isEmpty() ? "" : pieces.get(i % pieces.size());
            card.addProperty("front", "سوال " + (i + 1) + ": " + piece);
            card.addProperty("back", ("پاسخ " + (i + 1) + " " + about).trim());
            cards.add(card);
        }
        return cards;
    }

    static byte[] wav(byte[] samples) {
        Buffer out = new Buffer();
        out.writeUtf8("RIFF").writeIntLe(36 + samples.length).writeUtf8("WAVE");
        out.writeUtf8("fmt ").writeIntLe(16).writeShortLe(1).writeShortLe(1).writeIntLe(8000).writeIntLe(8000)
                .writeShortLe(1).writeShortLe(8);
        out.writeUtf8("data").writeIntLe(samples.length).write(samples);
        return out.readByteArray();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
