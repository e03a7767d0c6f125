// Part of the backend stand-in (stubs/backend): api/auth/send-otp and api/auth/verify-otp.
package stub;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Sign-in by one-time code: send-otp issues a code for the phone, verify-otp takes it. */
final class AuthEndpoints implements Endpoints {
    private final BackendData data;

    AuthEndpoints(BackendData data) {
        this.data = data;
    }

    @Override
    public MockResponse answer(RecordedRequest request, String path) {
        if (!"POST".equals(request.getMethod())) {
            return null;
        }
        switch (path) {
            case "/api/auth/send-otp":
                return sendOtp(Json.body(request));
            case "/api/auth/verify-otp":
                return verifyOtp(Json.body(request));
            default:
                return null;
        }
    }

    /** Body {phoneNumber}; 400 without a number. */
    private MockResponse sendOtp(JsonObject body) {
        String phone = Json.string(body, "phoneNumber");
        if (phone == null || phone.isBlank()) {
            return Json.error(400, "phoneNumber is required");
        }
        data.issueCode(phone);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "code sent to " + phone);
        return Json.ok(answer);
    }

    /** Body {phoneNumber, otp}; a right code answers the AuthResponse, a wrong one 400, empty body. */
    private MockResponse verifyOtp(JsonObject body) {
        String phone = Json.string(body, "phoneNumber");
        String otp = Json.string(body, "otp");
        if (phone == null || otp == null || !data.takeCode(phone, otp)) {
            return new MockResponse().setResponseCode(400);
        }
        BackendData.User user = data.userFor(phone);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", data.tokenFor(user, BackendData.TOKEN_SECONDS));
        answer.addProperty("userId", user.userId);
        answer.addProperty("email", user.email);
        answer.addProperty("username", user.username);
        answer.addProperty("createdAt", user.createdAt);
        answer.addProperty("updatedAt", user.updatedAt);
        answer.addProperty("isPremium", user.isPremium);
        answer.addProperty("subscriptionExpiryDate", user.subscriptionExpiryDate);
        return Json.ok(answer);
    }
}
