/*
 * Asks the view model's AI service for flashcards, saves each parsed word pair through the
 * flashcard DAO and, if requested, creates front and back audio for the saved cards. Progress,
 * status and result messages are all written to state holders on the view model. The caller passes
 * in a coroutine scope, and the job checks whether it is still active between steps. Audio runs
 * only after at least one card has been saved. Cancellation and errors become result messages, and
 * the loading flag is cleared only while the scope is still active.
 */
package app.wellevex

import android.app.Application
import android.os.Build
import android.util.Log
import app.aianalysis.FailureResult
import app.aianalysis.SuccessResult
import app.util.FlashcardParser
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Holds the settings for one request: the AI call takes the topic, card count, prompt, subject,
 * languages and difficulty; each saved card gets deckId; and generateAudio controls the second
 * phase.
 */
class GenerateFlashcardsJob(
    private val viewModel: WelleVexViewModel,
    private val topic: String,
    private val cardCount: Int,
    private val prompt: String,
    private val subject: String,
    private val sourceLanguage: String?,
    private val targetLanguage: String,
    private val difficulty: String,
    private val deckId: Int,
    private val generateAudio: Boolean
) {

    /**
     * Runs in the caller's coroutine, and the scope is only read through isActive.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            viewModel.statusText.value = "در حال انتظار برای پاسخ AI..."
            val result = viewModel.aiService.generateFlashcards(
                topic, cardCount, subject, sourceLanguage, prompt, targetLanguage, difficulty
            )
            var savedCards: List<Flashcard>? = null
            var saved = false
            when (result) {
                is SuccessResult -> {
                    // If the payload is not a String, this cast throws and the outer Exception
                    // handler reports it.
                    val response = result.data as String
                    viewModel.rawResponse.value = response
                    Log.d("WelleVexViewModel", "Full AI Response for Flashcards: \n$response")
                    viewModel.statusText.value = "در حال پردازش پاسخ..."
                    val parsed = FlashcardParser.parseFlashcards(response)
                    if (parsed.isEmpty()) {
                        viewModel.resultMessage.value = "هیچ فلش\u200cکارتی برای ذخیره یافت نشد."
                    } else {
                        val total = parsed.size
                        val cards = ArrayList<Flashcard>()
                        // Order indexes count up from the negated current time
                        val baseOrder = -System.currentTimeMillis()
                        var savedCount = 0
                        // Pairs are inserted in reverse order, so with baseOrder -1000 and parsed
                        // pairs A, B, C, pair C gets order -1000, B gets -999 and A gets -998.
                        for ((englishWord, translation) in parsed.toList().reversed()) {
                            // Checked before each insert, and delay below also throws on
                            // cancellation; either way the outer cancellation handler runs and
                            // cards already inserted stay in the database.
                            if (!scope.isActive) {
                                throw CancellationException()
                            }
                            val card = Flashcard(
                                0, deckId, englishWord, translation,
                                Flashcard.getCurrentDate(), baseOrder + savedCount
                            )
                            val newId = viewModel.database.flashcardDao.insertFlashcard(card)
                            // The returned row id replaces the placeholder 0, so the audio paths
                            // saved later are keyed to the real card.id.
                            cards.add(card.copy(id = newId.toInt()))
                            savedCount++
                            viewModel.progress.value = savedCount
                            viewModel.statusText.value = "در حال ذخیره فلش\u200cکارت: $savedCount از $total"
                            delay(100L)
                        }
                        viewModel.resultMessage.value = "$savedCount فلش\u200cکارت جدید با موفقیت ذخیره شد."
                        saved = true
                        savedCards = cards
                    }
                }
                is FailureResult -> {
                    // A 403 result goes to the separate access-denied state instead of the general
                    // result message.
                    if (result.code == 403) {
                        viewModel.accessDeniedMessage.value = result.message
                    } else {
                        viewModel.resultMessage.value = result.message
                    }
                }
            }

            // savedCards stays null when the parse was empty or the AI call failed, so audio needs
            // a successful save, the flag and a non-empty list.
            if (!scope.isActive || !saved || !generateAudio || savedCards == null || savedCards.isEmpty()) {
                return
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                viewModel.resultMessage.value = "ساخت صوت به اندروید ۶ و بالاتر نیاز دارد."
                return
            }
            viewModel.statusText.value = "در حال تولید صوت..."
            // Two audio files (front and back) per card
            viewModel.maxProgress.value = savedCards.size * 2
            viewModel.progress.value = 0
            try {
                var done = 0
                for (card in savedCards) {
                    if (!scope.isActive) {
                        throw CancellationException()
                    }
                    val frontPath = viewModel.ttsRepository.generateAudio(
                        card.englishWord, viewModel.getApplication<Application>(), "nova", 1.0
                    )
                    // A null path skips saving but still advances progress, so the counter ends at
                    // maxProgress.
                    if (frontPath != null) {
                        viewModel.saveAudioPath(card.id, "front", frontPath)
                    }
                    done++
                    viewModel.progress.value = done
                    if (!scope.isActive) {
                        throw CancellationException()
                    }
                    val backPath = viewModel.ttsRepository.generateAudio(
                        card.translation, viewModel.getApplication<Application>(), "nova", 1.0
                    )
                    if (backPath != null) {
                        viewModel.saveAudioPath(card.id, "back", backPath)
                    }
                    done++
                    viewModel.progress.value = done
                }
                viewModel.resultMessage.value = "تولید صوت برای کارت\u200cها کامل شد."
            } catch (e: CancellationException) {
                viewModel.resultMessage.value = "تولید صوت لغو شد."
            } catch (e: Exception) {
                Log.e("WelleVexViewModel", "Error during audio generation", e)
                viewModel.resultMessage.value = "خطا در هنگام تولید صوت."
            }
        } catch (e: CancellationException) {
            viewModel.resultMessage.value = "تولید فلش\u200cکارت لغو شد."
        } catch (e: Exception) {
            Log.e("WelleVexViewModel", "Error during flashcard generation", e)
            viewModel.resultMessage.value = "خطا در تولید فلش\u200cکارت: " + e.message
        } finally {
            // After cancellation the scope is inactive, so isLoading and onGenerationFinished are
            // not touched here.
            if (scope.isActive) {
                viewModel.isLoading.value = false
                viewModel.onGenerationFinished()
            }
        }
    }
}
