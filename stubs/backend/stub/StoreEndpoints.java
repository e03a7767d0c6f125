// Part of the backend stand-in (stubs/backend): the pack store (api/store/items, categories,
// purchase), the user's packs (api/user/items, their cards, personal packs) and the pack files,
// from the small catalogue below. A purchase answers unpaid unless the test granted it
// (BackendData.grantPayment); an item already owned answers 409.
package stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class StoreEndpoints implements Endpoints {
    /** id, name, description, price, category (itemType), cards as front/back pairs. */
    static final Object[][] ITEMS = {
            {1, "Basic Words", "پرکاربردترین واژه‌ها", 49000, "زبان", new String[] {"apple", "سیب", "book", "کتاب", "water", "آب"}},
            {2, "Travel", "واژه‌های سفر", 59000, "زبان", new String[] {"ticket", "بلیت", "airport", "فرودگاه"}},
            {3, "Juz Amma", "جزء سی", 0, "قرآن", new String[] {"النبأ", "An-Naba", "النازعات", "An-Nazi'at"}},
    };
    /** id, name, description, cards as front/back pairs: the user's personal (AI-made) packs. */
    static final Object[][] PERSONAL = {
            {7, "My AI pack", "ساخته‌شده با هوش مصنوعی", new String[] {"river", "رود", "mountain", "کوه"}},
    };

    private final BackendData data;

    StoreEndpoints(BackendData data) {
        this.data = data;
    }

    @Override
    public MockResponse answer(RecordedRequest request, String path) {
        if (path.startsWith("/packs/") && path.endsWith(".zip")) {
            Object[] item = find(ITEMS, path.substring("/packs/".length(), path.length() - 4));
            return item == null ? Json.error(404, "no such pack") : zip(item, request);
        }
        boolean store = path.startsWith("/api/store/");
        boolean mine = path.startsWith("/api/user/items") || path.startsWith("/api/user/personal-flashcards");
        if (!store && !mine) {
            return null;
        }
        BackendData.User user = data.userForRequest(request);
        if (user == null) {
            return Json.error(401, "unauthorized");
        }
        String[] part = path.substring(1).split("/");
        if (path.equals("/api/store/items/categories")) {
            JsonArray list = new JsonArray();
            for (Object[] item : ITEMS) {
                if (!list.contains(new com.google.gson.JsonPrimitive((String) item[4]))) {
                    list.add((String) item[4]);
                }
            }
            return Json.ok(list);
        }
        if (path.equals("/api/store/items") || path.equals("/api/user/items")) {
            String type = request.getRequestUrl().queryParameter("type");
            JsonArray list = new JsonArray();
            for (Object[] item : ITEMS) {
                boolean owned = data.owned(user).contains((Integer) item[0]);
                if ((type == null || type.equals(item[4])) && (store || owned)) {
                    list.add(dto(item, request));
                }
            }
            return Json.ok(list);
        }
        if (store && part.length == 5 && part[4].equals("purchase") && "POST".equals(request.getMethod())) {
            Object[] item = find(ITEMS, part[3]);
            if (item == null) {
                return Json.error(404, "no such item");
            }
            if (data.owned(user).contains((Integer) item[0])) {
                return Json.error(409, "این بسته را قبلاً خریده‌اید.");
            }
            if (!data.takePaymentGrant(user)) {
                return Json.error(402, "پرداخت انجام نشد");
            }
            data.owned(user).add((Integer) item[0]);
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "بسته " + item[1] + " خریداری شد");
            return Json.ok(answer);
        }
        if (mine && part.length == 5 && part[4].equals("flashcards")) {
            boolean personal = part[2].equals("personal-flashcards");
            Object[] item = find(personal ? PERSONAL : ITEMS, part[3]);
            if (item == null || (!personal && !data.owned(user).contains((Integer) item[0]))) {
                return Json.error(404, "no such pack");
            }
            String[] cards = (String[]) item[personal ? 3 : 5];
            JsonArray list = new JsonArray();
            for (int i = 0; i < cards.length; i += 2) {
                JsonObject card = new JsonObject();
                card.addProperty("id", i / 2 + 1);
                card.addProperty("front", cards[i]);
                card.addProperty("back", cards[i + 1]);
                list.add(card);
            }
            return Json.ok(list);
        }
        if (path.equals("/api/user/personal-flashcards")) {
            JsonArray list = new JsonArray();
            for (Object[] pack : PERSONAL) {
                JsonObject dto = new JsonObject();
                dto.addProperty("id", (Integer) pack[0]);
                dto.addProperty("name", (String) pack[1]);
                dto.addProperty("description", (String) pack[2]);
                list.add(dto);
            }
            return Json.ok(list);
        }
        return null;
    }

    private static Object[] find(Object[][] table, String id) {
        for (Object[] row : table) {
            if (String.valueOf(row[0]).equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject dto(Object[] item, RecordedRequest request) {
        JsonObject dto = new JsonObject();
        dto.addProperty("id", (Integer) item[0]);
        dto.addProperty("name", (String) item[1]);
        dto.addProperty("description", (String) item[2]);
        dto.addProperty("price", (Integer) item[3]);
        dto.addProperty("itemType", (String) item[4]);
        dto.addProperty("downloadUrl", request.getRequestUrl().resolve("/packs/" + item[0] + ".zip").toString());
        return dto;
    }

    /** The pack file: metadata.json with one card set, one chapter and the pack's cards. */
    private static MockResponse zip(Object[] item, RecordedRequest request) {
        JsonObject meta = new JsonObject();
        JsonArray sets = new JsonArray();
        JsonObject set = new JsonObject();
        set.addProperty("setId", 1);
        set.addProperty("category", (String) item[1]);
        set.addProperty("description", (String) item[2]);
        sets.add(set);
        JsonArray chapters = new JsonArray();
        JsonObject chapter = new JsonObject();
        chapter.addProperty("chapterId", 1);
        chapter.addProperty("setId", 1);
        chapter.addProperty("name", item[1] + " 1");
        chapters.add(chapter);
        JsonArray cards = new JsonArray();
        String[] pairs = (String[]) item[5];
        for (int i = 0; i < pairs.length; i += 2) {
            JsonObject card = new JsonObject();
            card.addProperty("id", i / 2 + 1);
            card.addProperty("chapterId", 1);
            card.addProperty("englishWord", pairs[i]);
            card.addProperty("translation", pairs[i + 1]);
            cards.add(card);
        }
        meta.add("cardSets", sets);
        meta.add("chapters", chapters);
        meta.add("flashcards", cards);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(bytes)) {
                out.putNextEntry(new ZipEntry("metadata.json"));
                out.write(meta.toString().getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/zip")
                    .setBody(new Buffer().write(bytes.toByteArray()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
