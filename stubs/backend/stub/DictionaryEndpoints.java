// Part of the backend stand-in (stubs/backend): the backend's word lookups (api/dictionary/*) and
// the public dictionary host api.dictionaryapi.dev (reached under /api.dictionaryapi.dev/ through
// BaseUrls). Both answer from this class's own small word list.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Public endpoints: no sign-in needed. */
final class DictionaryEndpoints implements Endpoints {
    private static final String FREE_HOST = "/api.dictionaryapi.dev/";

    /** english, Persian meaning, phonetic, one example (en), the same example (fa). */
    private static final String[][] WORDS = {
            {"apple", "سیب", "/ˈæp.əl/", "She ate an apple.", "او یک سیب خورد."},
            {"answer", "پاسخ", "/ˈæn.sər/", "I know the answer.", "من پاسخ را می‌دانم."},
            {"garden", "باغ", "/ˈɡɑːr.dən/", "The garden is green.", "باغ سبز است."},
            {"happy", "شاد", "/ˈhæp.i/", "They are happy today.", "آن‌ها امروز شاد هستند."},
            {"river", "رودخانه", "/ˈrɪv.ər/", "The river is wide.", "رودخانه پهن است."},
            {"teacher", "معلم", "/ˈtiː.tʃər/", "Our teacher is kind.", "معلم ما مهربان است."},
            {"travel", "سفر کردن", "/ˈtræv.əl/", "We travel by train.", "ما با قطار سفر می‌کنیم."},
            {"window", "پنجره", "/ˈwɪn.doʊ/", "Open the window.", "پنجره را باز کن."},
    };

    @Override
    public MockResponse answer(RecordedRequest request, String path) {
        if (!"GET".equals(request.getMethod())) {
            return null;
        }
        if (path.equals("/api/dictionary/search")) {
            return search(request);
        }
        if (path.startsWith("/api/dictionary/word/")) {
            return word(request, path.substring("/api/dictionary/word/".length()));
        }
        if (path.startsWith(FREE_HOST + "api/v2/entries/en/")) {
            return freeEntry(request, path.substring((FREE_HOST + "api/v2/entries/en/").length()));
        }
        return null;
    }

    /** Every word of the list whose English contains the query (case-insensitive). */
    private MockResponse search(RecordedRequest request) {
        String query = request.getRequestUrl().queryParameter("query");
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (String[] word : WORDS) {
            if (!needle.isEmpty() && word[0].contains(needle)) {
                found.add(serverWord(request, word));
            }
        }
        return Json.ok(found);
    }

    private MockResponse word(RecordedRequest request, String english) {
        String[] word = find(english);
        if (word == null) {
            return Json.error(404, "word not found: " + english);
        }
        JsonObject answer = serverWord(request, word);
        String level = request.getRequestUrl().queryParameter("level");
        if (level != null) {
            answer.addProperty("level", Integer.parseInt(level));
        }
        return Json.ok(answer);
    }

    /** The free dictionary API's shape: a list with one entry, its phonetics carrying an audio URL. */
    private MockResponse freeEntry(RecordedRequest request, String english) {
        String[] word = find(english);
        if (word == null) {
            JsonObject missing = new JsonObject();
            missing.addProperty("title", "No Definitions Found");
            missing.addProperty("message", "Sorry pal, we couldn't find definitions for the word you were looking for.");
            return new MockResponse().setResponseCode(404)
                    .setHeader("Content-Type", "application/json; charset=utf-8").setBody(missing.toString());
        }
        JsonObject phonetic = new JsonObject();
        phonetic.addProperty("text", word[2]);
        phonetic.addProperty("audio", url(request, FREE_HOST + "media/pronunciations/en/" + word[0] + "-us.mp3"));
        JsonArray phonetics = new JsonArray();
        phonetics.add(phonetic);
        JsonObject entry = new JsonObject();
        entry.addProperty("word", word[0]);
        entry.addProperty("phonetic", word[2]);
        entry.add("phonetics", phonetics);
        JsonArray answer = new JsonArray();
        answer.add(entry);
        return Json.ok(answer);
    }

    private static JsonObject serverWord(RecordedRequest request, String[] word) {
        JsonObject example = new JsonObject();
        example.addProperty("en", word[3]);
        example.addProperty("fa", word[4]);
        JsonArray examples = new JsonArray();
        examples.add(example);
        JsonObject answer = new JsonObject();
        answer.addProperty("english", word[0]);
        answer.addProperty("translate", word[1]);
        answer.addProperty("descriptions", word[0] + ": " + word[1]);
        answer.addProperty("pronunciation", word[2]);
        answer.addProperty("pronunciationAudioUrl", url(request, "/media/words/" + word[0] + ".mp3"));
        answer.addProperty("mediaUrl", url(request, "/media/clips/" + word[0] + ".mp4"));
        answer.add("examples", examples);
        return answer;
    }

    private static String[] find(String english) {
        for (String[] word : WORDS) {
            if (word[0].equalsIgnoreCase(english)) {
                return word;
            }
        }
        return null;
    }

    private static String url(RecordedRequest request, String path) {
        return request.getRequestUrl().resolve(path).toString();
    }
}
