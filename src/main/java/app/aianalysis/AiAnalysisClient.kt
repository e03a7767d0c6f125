/*
 * Builds one shared Retrofit client when the object is initialized and uses it to ask a
 * chat-completion endpoint for one sentence of feedback on a learner's answer. analyze picks a
 * prompt by language, sends it as a single message, and returns the first choice's content. On any
 * Exception it returns an error string instead, so callers get text rather than a thrown
 * Exception.
 */
package app.aianalysis

import android.util.Log
import com.brinetix.easyhefz.api.BaseUrls
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.DeepSeekApi
import unnamed.DeepSeekRequest
import unnamed.Message

/**
 * As a Kotlin object, the HTTP client and api are created once, on first access, and shared by
 * every caller.
 */
object AiAnalysisClient {

    val api: DeepSeekApi

    init {
        val interceptor = RequestInterceptor(0)

        // The read timeout is twice the connect and write timeouts, which gives the model 30 s to
        // reply before the call fails into analyze's catch.
        val okHttp = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .addInterceptor(HttpLoggingInterceptor().apply {
                // BODY level logs the full request and response bodies, including the prompt and
                // the learner's information text.
                level = HttpLoggingInterceptor.Level.BODY
                // The bearer key is logged masked.
                redactHeader("Authorization")
            })
            .build()

        // Retrofit rejects a base URL that does not end in a slash, so whatever BaseUrls.resolve
        // returns must keep the trailing slash.
        api = Retrofit.Builder()
            .baseUrl(BaseUrls.resolve("https://api.avalai.ir/"))
            .client(okHttp)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DeepSeekApi::class.java)
    }

    /**
     * information is inserted verbatim into the prompt, and language must match one of the exact
     * labels, case and diacritics included.
     */
    suspend fun analyze(information: String, language: String): String {
        return try {

            // For example, "english" in lowercase misses the "English" branch and falls to else,
            // so the feedback comes back in Persian.
            val prompt = when (language) {
                "English" -> """
                    **Your Role:** You are an intelligent language learning assistant.
                    **Your Task:** Analyze the user's response based on the "original text" and "the question asked". Provide brief, useful, and constructive feedback in 1 complete sentence in English. If the user's answer is correct, encourage them. If it's wrong, gently explain their mistake and do not say anything else.
                    **Information:**
                    $information
                """.trimIndent()
                "Deutsch" -> """
                    **Ihre Rolle:** Sie sind ein intelligenter Sprachlernassistent.
                    **Ihre Aufgabe:** Analysieren Sie die Antwort des Benutzers basierend auf dem "Originaltext" und der "gestellten Frage". Geben Sie kurzes, nützliches und konstruktives Feedback in einem vollständigen Satz auf Deutsch. Wenn die Antwort des Benutzers richtig ist, ermutigen Sie ihn. Wenn sie falsch ist, erklären Sie den Fehler sanft und sagen Sie nichts weiter.
                    **Informationen:**
                    $information
                """.trimIndent()
                "Türkçe" -> """
                    **Rolünüz:** Akıllı bir dil öğrenme asistanısınız.
                    **Göreviniz:** Kullanıcının yanıtını "orijinal metin" ve "sorulan soruya" göre analiz edin. Türkçe olarak 1 tam cümleyle kısa, faydalı ve yapıcı geri bildirimde bulunun. Kullanıcının cevabı doğruysa onu teşvik edin. Yanlışsa, hatasını nazikçe açıklayın ve başka bir şey söylemeyin.
                    **Bilgiler:**
                    $information
                """.trimIndent()
                else -> """
                    **نقش شما:** شما یک دستیار هوشمند یادگیری زبان هستید.
                    **وظیفه شما:** پاسخ کاربر را بر اساس "متن اصلی" و "سوال پرسیده شده" تحلیل کنید. یک بازخورد کوتاه، مفید و سازنده در ۱ جمله کامل به زبان فارسی ارائه دهید. اگر پاسخ کاربر صحیح است، او را تشویق کنید. اگر اشتباه است، به آرامی اشتباهش را توضیح دهید و حرف دیگری نزنید.
                    **اطلاعات:**
                    $information
                """.trimIndent()
            }

            // The whole prompt goes as one message, and the second DeepSeekRequest argument is
            // null.
            val contents = listOf(Message(prompt))
            // A null response, empty choices or null content all throw NullPointerException, so
            // they share the catch path below.
            api.requestChatCompletion(DeepSeekRequest(contents, null))
                ?.choices?.firstOrNull()?.message?.content ?: throw NullPointerException()
        } catch (e: Exception) {
            // The failure is logged and returned as a Persian error prefix plus localizedMessage,
            // which shows as "null" when the exception has no message.
            Log.e("Aianalysis", "Error connecting to Metis AI API: ${e.message}", e)
            "خطا: " + e.localizedMessage
        }
    }
}
