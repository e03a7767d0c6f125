// Part of the backend stand-in (stubs/backend): the plan catalogue (api/subscriptions) and payment
// (api/payment/process). Payment answers unpaid; only a test's own call (BackendData.grantPayment)
// lets the next payment of that user go through.
package stub;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class PaymentEndpoints implements Endpoints {
    /** id, name, price (toman), max flashcards (-1 unlimited), tts, stt, AI text, dictionary media. */
    private static final Object[][] PLANS = {
            {1, "رایگان", 0, 50, 0, 0, 0, 0},
            {2, "پایه", 99000, 500, 20, 20, 100, 50},
            {3, "پلاس", 199000, -1, 100, 100, 300, 200},
            {4, "پرو", 299000, -1, 300, 300, 1000, -1},
    };

    private final BackendData data;

    /** The plan's dictionary media downloads (-1 unlimited); an unknown plan allows none. */
    static int mediaDownloadLimit(int planId) {
        for (Object[] plan : PLANS) {
            if ((Integer) plan[0] == planId) {
                return (Integer) plan[7];
            }
        }
        return 0;
    }

    PaymentEndpoints(BackendData data) {
        this.data = data;
    }

    @Override
    public MockResponse answer(RecordedRequest request, String path) {
        boolean plans = "GET".equals(request.getMethod()) && path.equals("/api/subscriptions");
        boolean pay = "POST".equals(request.getMethod()) && path.equals("/api/payment/process");
        if (!plans && !pay) {
            return null;
        }
        BackendData.User user = data.userForRequest(request);
        if (user == null) {
            return Json.error(401, "unauthorized");
        }
        return plans ? plans() : pay(user, Json.body(request));
    }

    private static MockResponse plans() {
        JsonArray list = new JsonArray();
        for (Object[] plan : PLANS) {
            JsonObject item = new JsonObject();
            item.addProperty("subscriptionId", (Integer) plan[0]);
            item.addProperty("name", (String) plan[1]);
            item.addProperty("price", (Integer) plan[2]);
            item.addProperty("maxFlashcards", (Integer) plan[3]);
            item.addProperty("maxTtsflashcards", (Integer) plan[4]);
            item.addProperty("maxSttflashcards", (Integer) plan[5]);
            item.addProperty("maxAitxtflashcards", (Integer) plan[6]);
            item.addProperty("maxDictionaryMediaDownloads", (Integer) plan[7]);
            list.add(item);
        }
        return Json.ok(list);
    }

    private MockResponse pay(BackendData.User user, JsonObject body) {
        Object[] plan = null;
        String planId = Json.string(body, "planId");
        for (Object[] candidate : PLANS) {
            if (String.valueOf(candidate[0]).equals(planId)) {
                plan = candidate;
            }
        }
        if (plan == null) {
            return Json.error(400, "unknown plan");
        }
        if (!data.takePaymentGrant(user)) {
            // The app shows this refusal's body as it is: the plain message.
            return new MockResponse().setResponseCode(402)
                    .setHeader("Content-Type", "text/plain; charset=utf-8").setBody("پرداخت انجام نشد");
        }
        // The form of the users' own timestamps (ISO instant, e.g. 2027-01-14T10:00:00Z).
        String expiry = Instant.now().plus(30, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString();
        user.isPremium = true;
        user.subscriptionPlanId = (Integer) plan[0];
        user.subscriptionExpiryDate = expiry;
        JsonObject answer = new JsonObject();
        answer.addProperty("paymentId", data.nextPaymentId());
        answer.addProperty("status", "Paid");
        answer.addProperty("expirationDate", expiry);
        answer.addProperty("planName", (String) plan[1]);
        answer.addProperty("planPrice", (Integer) plan[2]);
        answer.addProperty("message", "اشتراک " + plan[1] + " فعال شد");
        return Json.ok(answer);
    }
}
