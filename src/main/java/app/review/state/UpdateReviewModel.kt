/*
 * Grades the current card by building six features and predicting recall with an online logistic
 * model. It takes one gradient step on the answer and writes the weights and bias to a JSON file.
 * It then logs the result, saves it with the prediction and advances the queue.
 */
package app.review.state

import android.app.Application
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import kotlin.math.exp
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UpdateReviewModel(
    viewModel: ReviewViewModel,
    rating: Int,
    isCorrect: Boolean
) {

    val analytics = viewModel.sessionStats
    val queue = viewModel.cardQueue
    val currentCard = queue.current() ?: return   // early exit when there is no current card

    // Seconds since the card was shown, capped at 30, so a 45 s pause counts as 30.
    val elapsed = (System.currentTimeMillis() - viewModel.cardShownAt) / 1000f
    val elapsedClamped = if (elapsed > 30f) 30f else elapsed
    // At least 1, so 3 mistakes with 0 reviews gives a ratio of 3.0 rather than a division by
    // zero.
    val totalReviews = max(currentCard.totalReviews, 1).toFloat()
    val ratio = currentCard.mistakesCount.toFloat() / totalReviews
    // The interval follows the highest finished stage, so day7 done without day15 gives 15.
    val daysSince = when {
        currentCard.isDay15ReviewDone -> 30f
        currentCard.isDay7ReviewDone -> 15f
        currentCard.isDay3ReviewDone -> 7f
        currentCard.isDay1ReviewDone -> 3f
        else -> 1f
    }

    val features = ReviewFeatures(
        daysSinceLastSeen = daysSince,
        mistakes = currentCard.mistakesCount.toFloat(),
        seen = totalReviews,
        rating = rating,
        timeSpent = elapsedClamped,
        mistakesPerSeen = ratio
    )

    // ===== Logistic Regression online prediction =====
    val model = viewModel.weightModel
    val x = features.toArray()

    // predicted probability before update
    var z = 0f
    for (i in 0..5) {
        // The effective weight is the stored weight times the shared decay; only indices 0 through
        // 5 are read.
        z += model.weights[i] * model.decay * x[i]
    }

    var logit = z + model.bias
    logit = logit.coerceIn(-20f, 20f)
    val predBefore = (1.0 / (1.0 + exp(-logit.toDouble()))).toFloat()

    // update step
    val y = if (isCorrect) 1 else 0
    val lr = 0.01f
    val decayRate = 0.999999f

    val diff = y - predBefore

    // 1) Bias
    model.bias += (lr * diff)

    // 2) Decay
    model.decay *= decayRate

    // 3) Lazy Weights
    val scale = (lr * diff) / model.decay
    for (i in model.weights.indices) {
        model.weights[i] += (scale * x[i])
    }

    // Safety reset (prevent float underflow)
    if (model.decay < 1e-9f) {
        for (i in model.weights.indices) {
            model.weights[i] *= model.decay
        }

        model.decay = 1f
    }

    // save model
    try {
        // Any failure, including this cast, is printed and skipped, so the in-memory model stays
        // updated even if the file is not written.
        val ownerContext = viewModel.studyPlanner.target as Application

        val json = JSONObject()

        // weights
        val weightsArray = JSONArray()
        model.weights.forEach { weightsArray.put(it) }
        json.put("weights", weightsArray)

        // bias
        json.put("bias", model.bias)

        val file = File(ownerContext.filesDir, "user_ai_weights.json")

        FileOutputStream(file).use {
            it.write(json.toString().toByteArray(Charsets.UTF_8))
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
    // A correct answer raises the streak by one and emits it; an incorrect one only logs.
    if (!isCorrect) {
        analytics.logIncorrect(currentCard.id, "مرور امروز")
    } else {
        val reviewSequence = viewModel.streak + 1
        viewModel.streak = reviewSequence
        viewModel.advanceEvents.emit(
            UpdateStreak(
                reviewSequence
            )
        )
        analytics.logCorrect(currentCard.id, "مرور امروز")
        viewModel.pauseBriefly(viewModel.streak)
    }

    // ===== Save the review result =====
    withContext(Dispatchers.IO) {
        ReviewSaveAction(
            currentCard,
            isCorrect,
            rating,
            viewModel.reviewRepository,
            predBefore
        )
        Unit
    }

    // The queue moves only after the save finishes.
    queue.moveNext()

    viewModel.showNextCard()
}
