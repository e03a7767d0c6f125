package com.brinetix.easyhefz.api;

import kotlinruntime.Unit;

import com.brinetix.easyhefz.api.models.AuthResponse;
import com.brinetix.easyhefz.api.models.FlashcardDto;
import com.brinetix.easyhefz.api.models.FractureFlashcardProxyRequest;
import com.brinetix.easyhefz.api.models.FractureFlashcardProxyResponse;
import com.brinetix.easyhefz.api.models.GeneralResponse;
import com.brinetix.easyhefz.api.models.GenerateFlashcardsProxyRequest;
import com.brinetix.easyhefz.api.models.GenerateFlashcardsProxyResponse;
import com.brinetix.easyhefz.api.models.GenerateSummaryProxyRequest;
import com.brinetix.easyhefz.api.models.GenerateSummaryProxyResponse;
import com.brinetix.easyhefz.api.models.LoginRequest;
import com.brinetix.easyhefz.api.models.PaymentResponse;
import com.brinetix.easyhefz.api.models.ProcessPaymentRequest;
import com.brinetix.easyhefz.api.models.ProfileResponse;
import com.brinetix.easyhefz.api.models.RegisterRequest;
import com.brinetix.easyhefz.api.models.SendOtpRequest;
import com.brinetix.easyhefz.api.models.ShortAiProxyRequest;
import com.brinetix.easyhefz.api.models.ShortAiProxyResponse;
import com.brinetix.easyhefz.api.models.StoreItemDto;
import com.brinetix.easyhefz.api.models.SubscriptionPlanFromApi;
import com.brinetix.easyhefz.api.models.SupportResponse;
import com.brinetix.easyhefz.api.models.TicketDetailDto;
import com.brinetix.easyhefz.api.models.TicketDto;
import com.brinetix.easyhefz.api.models.UserFlashcardDto;
import com.brinetix.easyhefz.api.models.UserFlashcardPackDto;
import com.brinetix.easyhefz.api.models.UserMessageDto;
import com.brinetix.easyhefz.api.models.VerifyOtpRequest;
import com.brinetix.easyhefz.data.flashcard.repository.TtsRequest;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Every method is a suspend function seen from Java: the last parameter is the coroutine
 * continuation and the Object return is the suspended result. Paths without a leading slash are
 * resolved relative to the base URL.
 */
public interface ApiService {
    @POST("api/auth/login")
    Object login(@Body LoginRequest loginRequest, Continuation<? super Response<AuthResponse>> continuation);

    @POST("api/auth/register")
    Object register(@Body RegisterRequest registerRequest, Continuation<? super Response<AuthResponse>> continuation);

    @POST("api/ai/long-answer")
    Object getLongAnswer(@Body ShortAiProxyRequest shortAiProxyRequest, Continuation<? super Response<ShortAiProxyResponse>> continuation);

    @POST("api/ai/short-answer")
    Object getShortAnswer(@Body ShortAiProxyRequest shortAiProxyRequest, Continuation<? super Response<ShortAiProxyResponse>> continuation);

    @GET("api/store/items/categories")
    Object getStoreCategories(Continuation<? super Response<List<String>>> continuation);

    @POST("api/ai/generate-summary")
    Object generateSummary(@Body GenerateSummaryProxyRequest generateSummaryProxyRequest, Continuation<? super Response<GenerateSummaryProxyResponse>> continuation);

    @GET("api/user/profile")
    Object getProfile(Continuation<? super Response<ProfileResponse>> continuation);

    @POST("api/payment/process")
    Object processPayment(@Body ProcessPaymentRequest processPaymentRequest, Continuation<? super Response<PaymentResponse>> continuation);

    /**
     * The type query filters the item list. Retrofit omits the parameter when the value is null.
     */
    @GET("api/store/items")
    Object getStoreItems(@Query("type") String str, Continuation<? super Response<List<StoreItemDto>>> continuation);

    @GET("api/subscriptions")
    Object getSubscriptionPlans(Continuation<? super Response<List<SubscriptionPlanFromApi>>> continuation);

    /**
     * The item id is put into the path, so purchasing item 42 posts to
     * api/store/items/42/purchase.
     */
    @POST("api/store/items/{itemId}/purchase")
    Object purchaseItem(@Path("itemId") int i, Continuation<? super Response<GeneralResponse>> continuation);

    @POST("api/auth/send-otp")
    Object sendOtp(@Body SendOtpRequest sendOtpRequest, Continuation<? super Response<GeneralResponse>> continuation);

    @POST("api/ai/flashcard-fracture")
    Object fractureFlashcard(@Body FractureFlashcardProxyRequest fractureFlashcardProxyRequest, Continuation<? super Response<FractureFlashcardProxyResponse>> continuation);

    @GET("api/user/items/{itemId}/flashcards")
    Object getFlashcardPackContent(@Path("itemId") int i, Continuation<? super Response<List<FlashcardDto>>> continuation);

    /**
     * A leading slash makes Retrofit resolve from the host root rather than the base URL's path.
     * This gives the same URL as the others only while the base URL has no path segment.
     */
    @GET("/api/user/personal-flashcards")
    Object getPersonalPacks(Continuation<? super Response<List<UserFlashcardPackDto>>> continuation);

    /**
     * Also resolved from the host root because of the leading slash.
     */
    @GET("/api/user/personal-flashcards/{packId}/flashcards")
    Object getPersonalFlashcards(@Path("packId") int i, Continuation<? super Response<List<UserFlashcardDto>>> continuation);

    @POST("api/ai/flashcard-generate-mobile")
    Object generateFlashcards(@Body GenerateFlashcardsProxyRequest generateFlashcardsProxyRequest, Continuation<? super Response<GenerateFlashcardsProxyResponse>> continuation);

    /**
     * A successful call carries no body of interest, so the result is typed as Unit.
     */
    @POST("api/user/quota/increment-media")
    Object incrementMediaDownload(Continuation<? super Response<Unit>> continuation);

    /**
     * With Streaming the audio body is handed over unbuffered. The caller must read and close it,
     * or the connection stays held. Because it is not wrapped in Response, a non-2xx reply
     * surfaces as an exception, not a status code.
     */
    @POST("api/ai/tts-generate")
    @Streaming
    Object generateTtsAudio(@Body TtsRequest ttsRequest, Continuation<? super ResponseBody> continuation);

    @GET("api/user/items")
    Object getMyPurchasedItems(@Query("type") String str, Continuation<? super Response<List<StoreItemDto>>> continuation);

    /**
     * A multipart request: the file part carries its own name and headers, while the language part
     * is named here.
     */
    @Multipart
    @POST("api/ai/stt-transcribe")
    Object transcribeAudio(@Part MultipartBody.Part part, @Part("language") RequestBody requestBody, Continuation<Object> continuation);

    @POST("api/auth/verify-otp")
    Object verifyOtp(@Body VerifyOtpRequest verifyOtpRequest, Continuation<? super Response<AuthResponse>> continuation);

    @POST("api/Support/android/send-message")
    Object sendSupportMessage(@Body UserMessageDto userMessageDto, Continuation<? super Response<SupportResponse>> continuation);

    @GET("api/Support/android/tickets")
    Object getUserTickets(Continuation<? super Response<List<TicketDto>>> continuation);

    /**
     * The ticket id goes in the path and the user id in the query, so both must be supplied.
     */
    @GET("api/Support/android/tickets/detail/{ticketId}")
    Object getTicketDetail(@Path("ticketId") int i, @Query("userId") String str, Continuation<? super Response<TicketDetailDto>> continuation);
}
