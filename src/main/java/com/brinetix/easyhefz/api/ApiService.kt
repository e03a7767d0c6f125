/*
 * Declares the app's HTTP calls for Retrofit, which builds the implementation at run time. They
 * cover sign-in by password or one-time code, the AI proxy endpoints, the store and purchases,
 * personal flashcards, the media quota and support tickets. Most calls return Response<T>, so a
 * non-2xx reply arrives as a value whose isSuccessful is false, with the reply in errorBody.
 * generateTtsAudio and transcribeAudio return the body itself and throw HttpException on such a
 * reply. Network failures throw in every call.
 */
package com.brinetix.easyhefz.api

import com.brinetix.easyhefz.api.models.AuthResponse
import com.brinetix.easyhefz.api.models.FlashcardDto
import com.brinetix.easyhefz.api.models.FractureFlashcardProxyRequest
import com.brinetix.easyhefz.api.models.FractureFlashcardProxyResponse
import com.brinetix.easyhefz.api.models.GeneralResponse
import com.brinetix.easyhefz.api.models.GenerateFlashcardsProxyRequest
import com.brinetix.easyhefz.api.models.GenerateFlashcardsProxyResponse
import com.brinetix.easyhefz.api.models.GenerateSummaryProxyRequest
import com.brinetix.easyhefz.api.models.GenerateSummaryProxyResponse
import com.brinetix.easyhefz.api.models.LoginRequest
import com.brinetix.easyhefz.api.models.PaymentResponse
import com.brinetix.easyhefz.api.models.ProcessPaymentRequest
import com.brinetix.easyhefz.api.models.ProfileResponse
import com.brinetix.easyhefz.api.models.RegisterRequest
import com.brinetix.easyhefz.api.models.SendOtpRequest
import com.brinetix.easyhefz.api.models.ShortAiProxyRequest
import com.brinetix.easyhefz.api.models.ShortAiProxyResponse
import com.brinetix.easyhefz.api.models.StoreItemDto
import com.brinetix.easyhefz.api.models.SubscriptionPlanFromApi
import com.brinetix.easyhefz.api.models.SupportResponse
import com.brinetix.easyhefz.api.models.TicketDetailDto
import com.brinetix.easyhefz.api.models.TicketDto
import com.brinetix.easyhefz.api.models.UserFlashcardDto
import com.brinetix.easyhefz.api.models.UserFlashcardPackDto
import com.brinetix.easyhefz.api.models.UserMessageDto
import com.brinetix.easyhefz.api.models.VerifyOtpRequest
import com.brinetix.easyhefz.data.flashcard.repository.TtsRequest

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Every method is a suspend function seen from Java: the last parameter is the coroutine
 * continuation and the Object return is the suspended result. Paths without a leading slash are
 * resolved relative to the base URL.
 */
interface ApiService {
    /**
     * This is password sign-in. register and verifyOtp return the same AuthResponse shape, so one
     * handler can read all three.
     */
    @POST("api/auth/login")
    suspend fun login(@Body loginRequest: LoginRequest): Response<AuthResponse>

    @POST("api/auth/register")
    suspend fun register(@Body registerRequest: RegisterRequest): Response<AuthResponse>

    /**
     * Both AI answer calls take and return the same types and differ only in path, so switching
     * between them changes just the URL.
     */
    @POST("api/ai/long-answer")
    suspend fun getLongAnswer(@Body shortAiProxyRequest: ShortAiProxyRequest): Response<ShortAiProxyResponse>

    @POST("api/ai/short-answer")
    suspend fun getShortAnswer(@Body shortAiProxyRequest: ShortAiProxyRequest): Response<ShortAiProxyResponse>

    /**
     * Returns a list of strings, one per category.
     */
    @GET("api/store/items/categories")
    suspend fun getStoreCategories(): Response<List<String>>

    @POST("api/ai/generate-summary")
    suspend fun generateSummary(@Body generateSummaryProxyRequest: GenerateSummaryProxyRequest): Response<GenerateSummaryProxyResponse>

    /**
     * As with every Response result here, body() is null unless isSuccessful is true, so the
     * profile should be read only after that check.
     */
    @GET("api/user/profile")
    suspend fun getProfile(): Response<ProfileResponse>

    @POST("api/payment/process")
    suspend fun processPayment(@Body processPaymentRequest: ProcessPaymentRequest): Response<PaymentResponse>

    /**
     * The type query filters the item list. Retrofit omits the parameter when the value is null.
     */
    @GET("api/store/items")
    suspend fun getStoreItems(@Query("type") str: String?): Response<List<StoreItemDto>>

    @GET("api/subscriptions")
    suspend fun getSubscriptionPlans(): Response<List<SubscriptionPlanFromApi>>

    /**
     * The item id is put into the path, so purchasing item 42 posts to
     * api/store/items/42/purchase.
     */
    @POST("api/store/items/{itemId}/purchase")
    suspend fun purchaseItem(@Path("itemId") i: Int): Response<GeneralResponse>

    /**
     * This is the first half of one-time-code sign-in: it asks for a code and returns only a
     * GeneralResponse. verifyOtp, sent later with the typed code, yields the AuthResponse.
     */
    @POST("api/auth/send-otp")
    suspend fun sendOtp(@Body sendOtpRequest: SendOtpRequest): Response<GeneralResponse>

    @POST("api/ai/flashcard-fracture")
    suspend fun fractureFlashcard(@Body fractureFlashcardProxyRequest: FractureFlashcardProxyRequest): Response<FractureFlashcardProxyResponse>

    /**
     * The id fills the path under api/user/items, while purchaseItem puts it under
     * api/store/items. For example, item 7 is bought at api/store/items/7/purchase and its cards
     * are read from api/user/items/7/flashcards.
     */
    @GET("api/user/items/{itemId}/flashcards")
    suspend fun getFlashcardPackContent(@Path("itemId") i: Int): Response<List<FlashcardDto>>

    /**
     * A leading slash makes Retrofit resolve from the host root rather than the base URL's path.
     * This gives the same URL as the others only while the base URL has no path segment.
     */
    @GET("/api/user/personal-flashcards")
    suspend fun getPersonalPacks(): Response<List<UserFlashcardPackDto>>

    /**
     * Also resolved from the host root because of the leading slash.
     */
    @GET("/api/user/personal-flashcards/{packId}/flashcards")
    suspend fun getPersonalFlashcards(@Path("packId") i: Int): Response<List<UserFlashcardDto>>

    @POST("api/ai/flashcard-generate-mobile")
    suspend fun generateFlashcards(@Body generateFlashcardsProxyRequest: GenerateFlashcardsProxyRequest): Response<GenerateFlashcardsProxyResponse>

    /**
     * A successful call carries no body of interest, so the result is typed as Unit.
     */
    @POST("api/user/quota/increment-media")
    suspend fun incrementMediaDownload(): Response<Unit>

    /**
     * With Streaming the audio body is handed over unbuffered. The caller must read and close it,
     * or the connection stays held. Because it is not wrapped in Response, a non-2xx reply
     * surfaces as an exception, not a status code.
     */
    @POST("api/ai/tts-generate")
    @Streaming
    suspend fun generateTtsAudio(@Body ttsRequest: TtsRequest): ResponseBody

    /**
     * A null type is left out of the URL, the same as in getStoreItems.
     */
    @GET("api/user/items")
    suspend fun getMyPurchasedItems(@Query("type") str: String?): Response<List<StoreItemDto>>

    /**
     * A multipart request: the file part carries its own name and headers, while the language part
     * is named here.
     */
    @Multipart
    @POST("api/ai/stt-transcribe")
    suspend fun transcribeAudio(@Part file: MultipartBody.Part, @Part("language") language: RequestBody): String

    @POST("api/auth/verify-otp")
    suspend fun verifyOtp(@Body verifyOtpRequest: VerifyOtpRequest): Response<AuthResponse>

    /**
     * The path keeps its capital S and is sent exactly as written.
     */
    @POST("api/Support/android/send-message")
    suspend fun sendSupportMessage(@Body userMessageDto: UserMessageDto): Response<SupportResponse>

    /**
     * Lists tickets with no user parameter, while getTicketDetail asks for userId in the query.
     */
    @GET("api/Support/android/tickets")
    suspend fun getUserTickets(): Response<List<TicketDto>>

    /**
     * The ticket id goes in the path and the user id in the query, so both must be supplied.
     */
    @GET("api/Support/android/tickets/detail/{ticketId}")
    suspend fun getTicketDetail(@Path("ticketId") i: Int, @Query("userId") str: String?): Response<TicketDetailDto>
}
