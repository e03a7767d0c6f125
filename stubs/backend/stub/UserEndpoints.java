// Part of the backend stand-in (stubs/backend): api/user/* for the signed-in user.
package stub;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Endpoints that need "Authorization: Bearer <token>"; a missing, bad or expired token gets 401. */
final class UserEndpoints implements Endpoints {
    private final BackendData data;

    UserEndpoints(BackendData data) {
        this.data = data;
    }

    @Override
    public MockResponse answer(RecordedRequest request, String path) {
        if (!path.startsWith("/api/user/")) {
            return null;
        }
        String header = request.getHeader("Authorization");
        BackendData.User user = header != null && header.startsWith("Bearer ")
                ? data.userForToken(header.substring("Bearer ".length())) : null;
        if (user == null) {
            return Json.error(401, "unauthorized");
        }
        if ("GET".equals(request.getMethod()) && path.equals("/api/user/profile")) {
            return profile(user);
        }
        if ("POST".equals(request.getMethod()) && path.equals("/api/user/quota/increment-media")) {
            return incrementMedia(user);
        }
        return null;
    }

    /** Counts one dictionary media download against the user's plan; past its limit, 403. */
    private MockResponse incrementMedia(BackendData.User user) {
        synchronized (data) {
            int limit = PaymentEndpoints.mediaDownloadLimit(user.subscriptionPlanId);
            if (limit != -1 && user.dictionaryMediaDownloadsUsed >= limit) {
                return Json.error(403, "media download quota used up");
            }
            user.dictionaryMediaDownloadsUsed++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("dictionaryMediaDownloadsUsed", user.dictionaryMediaDownloadsUsed);
        return Json.ok(answer);
    }

    /** The ProfileResponse of the user. The AI usage counters start at 0 on this server. */
    private MockResponse profile(BackendData.User user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", user.userId);
        answer.addProperty("username", user.username);
        answer.addProperty("email", user.email);
        answer.addProperty("isPremium", user.isPremium);
        answer.addProperty("subscriptionExpiryDate", user.subscriptionExpiryDate);
        answer.addProperty("subscriptionPlanId", user.subscriptionPlanId);
        answer.addProperty("aiTxtFlashcardsUsed", 0);
        answer.addProperty("aiTtsUsed", 0);
        answer.addProperty("aiSttUsed", 0);
        answer.addProperty("dictionaryMediaDownloadsUsed", user.dictionaryMediaDownloadsUsed);
        answer.addProperty("createdAt", user.createdAt);
        answer.addProperty("updatedAt", user.updatedAt);
        return Json.ok(answer);
    }
}
