/*
 * Asks MetisClient to generate a question from the question, the answer and the pending answer in
 * the UI state. The formatted result goes into the feedback text and into sourceQuestion, which
 * analyzeAnswer puts in its prompt. The passed dialog is dismissed in finally.
 */
package app.exam

import unnamed.MetisClient
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.brinetix.easyhefz.exam.ExamFragment

// ✅ تولید و نمایش سوال از متن
suspend fun showAnswerAnalysis(fragment: ExamFragment, question: String, answer: String, dialog: AlertDialog) {
    try {
        // A null pending answer falls back to a fixed default string.
        val pendingAnswer = fragment.uiState.pendingAnswer.value ?: "فارسی"
        val cleanResponse = MetisClient.generateQuestion(question, answer, pendingAnswer)

        if (fragment.isAdded && fragment.context != null) {
            val formatText = fragment.formatAnswerText(cleanResponse)
            fragment.binding.feedbackText.text = formatText
            fragment.sourceQuestion = formatText
        }
    } catch (e: Exception) {
        if (fragment.isAdded && fragment.context != null) {
            Log.e("DatabaseFragment", "خطا در دریافت پاسخ: ${e.message}", e)
            Toast.makeText(fragment.requireContext(), "خطا در دریافت پاسخ: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    } finally {
        if (dialog.isShowing) dialog.dismiss()
    }
}
