/*
 * Builds one shared Retrofit service for a chat-completion endpoint and uses it to turn a
 * flashcard's front and back into a single generated question. The object initializer runs once,
 * on first access, and wires timeouts, a RequestInterceptor and logging into the client.
 * generateQuestion selects prompt wording by language, picks a random question style, sends one
 * message and returns the first reply's text. No error escapes to callers: both blank cards and
 * failed calls come back as returned strings with the same fixed prefix, so callers must inspect
 * the text.
 */
package unnamed

import app.aianalysis.RequestInterceptor
import com.brinetix.easyhefz.api.BaseUrls
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.random.Random

object MetisClient {
    val service: DeepSeekApi

    init {
        // At BODY level the full prompt and the generated reply are written to the log.
        val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
        // The bearer key is logged masked.
        logging.redactHeader("Authorization")

        // Interceptors run in the order added, so the logger sees each request after
        // RequestInterceptor has handled it.
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(RequestInterceptor(1))
            .addInterceptor(logging)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(BaseUrls.resolve("https://api.metisai.ir/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        service = retrofit.create(DeepSeekApi::class.java)
    }

    /**
     * Only the exact values "English", "Deutsch" and "Türkçe" select those prompts; any other
     * value, including a different case or spelling, gets the Persian prompt.
     */
    suspend fun generateQuestion(front: String, back: String, language: String): String {
        
        // Reject flashcards with a blank front or back
        if (front.isBlank() || back.isBlank()) {
            // This early return skips the network call entirely.
            return "خطا: فلش کارت نامعتبر است (روی کارت یا پشت کارت خالی است)."
        }
        return try {
           
            val questionTypes = when(language) {
                "English" -> listOf("simple", "complex and specialized", "difficult", "challenging and scientific", "conceptual and difficult", "practical and empirical")
                "Deutsch" -> listOf("einfache", "komplexe und spezialisierte", "schwierige", "herausfordernde und wissenschaftliche", "konzeptionelle und schwierige", "praktische und empirische")
                "Türkçe" -> listOf("basit", "karmaşık ve uzmanlaşmış", "zor", "zorlayıcı ve bilimsel", "kavramsal ve zor", "pratik ve deneysel")
                else -> listOf("ساده", " تخصصی", "سخت", "چالشی ", "مفهومی ", "کاربردی ")
            }

            
            // Shuffling a copy and taking its first element picks one of the six styles uniformly.
            // The fallback prompt never interpolates questionType, so the choice has no effect
            // there.
            val shuffledTypes = questionTypes.toMutableList()
            Collections.shuffle(shuffledTypes)
            val questionType = shuffledTypes.first()

            val cardInfo = when(language) {
                "English" -> "This is a flashcard:\n- Front of card: $front\n- Back of card: $back"
                "Deutsch" -> "Dies ist eine Lernkarte:\n- Vorderseite: $front\n- Rückseite: $back"
                "Türkçe" -> "Bu bir bilgi kartıdır:\n- Kartın ön yüzü: $front\n- Kartın arka yüzü: $back"
                else -> "این یک فلش کارت است:\n- روی کارت: $front\n- پشت کارت: $back"
            }

            // Each non-fallback prompt names the chosen style twice and places the card text last.
            // trimIndent removes the shared leading indentation before sending.
            val flashcardCheckMessage = when(language) {
                "English" -> {
              
                    """
                    From the content of this flashcard, ask 1 $questionType question whose answer is within the text.
                    - Respond in English.
                    - Avoid asking cliché questions like 'What is the meaning of this word?'.
                    - Only ask a single-sentence question and say nothing else.
                    - Question type: $questionType

                    $cardInfo
                """.trimIndent()
                }
                "Deutsch" -> {
                    """
                    Stellen Sie aus dem Inhalt dieser Lernkarte eine $questionType Frage, deren Antwort im Text enthalten ist.
                    - Antworten Sie auf Deutsch.
                    - Vermeiden Sie klischeehafte Fragen wie 'Was bedeutet dieses Wort?'.
                    - Stellen Sie nur eine einzige Satzfrage und sagen Sie nichts weiter.
                    - Fragetyp: $questionType

                    $cardInfo
                """.trimIndent()
                }
                "Türkçe" -> {
                    """
                    Bu bilgi kartının içeriğinden, cevabı metin içinde olan 1 adet $questionType soru sorun.
                    - Türkçe olarak yanıt verin.
                    - 'Bu kelimenin anlamı nedir?' gibi klişe sorulardan kaçının.
                    - Sadece tek cümlelik bir soru sorun ve başka bir şey söylemeyin.
                    - Soru tipi: $questionType

                    $cardInfo
                """.trimIndent()
                }
                else -> { 
                    """
                    این یک فلش کارت برای یادگیری است .نوع و حوزه یادگیری این فلش کارت را در نظر بگیر (مثلا پزشکی یا انگلیسی یا علمی یا غیره):
                    از این فلش کارت 1 سوال  بپرس .
                    - به زبان فارسی سوال بپرس.
                    - فقط یک سوال یک جمله‌ای بپرس و دیگر هیچ حرفی نزن.

                    $cardInfo
                """.trimIndent()
                }
            }
            
            // The whole prompt goes out as one Message, and Random.nextLong() supplies a fresh
            // second argument on each call.
            val request = DeepSeekRequest(
                listOf(Message(flashcardCheckMessage)),
                Random.nextLong()
            )

            // Only the first choice is used, trimmed. An empty choices list makes first() throw
            // NoSuchElementException, which the catch turns into an error string like any network
            // or parsing failure.
            val response = service.requestChatCompletion(request)
            response.choices.first().message.content.trim()

        } catch (e: Exception) {
            "خطا: ${e.localizedMessage}"
        }
    }
}
