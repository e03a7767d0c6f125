/*
 * Sends a prompt built from the fragment's source text, its source question and the given
 * question, together with the answer, to AiAnalysisClient and passes the reply to showAnalysis.
 * Errors are logged and toasted only while the fragment is still attached.
 */
package app.exam

import android.util.Log
import android.widget.Toast
import app.aianalysis.AiAnalysisClient
import com.brinetix.easyhefz.exam.ExamFragment

// ✅ تحلیل پاسخ توسط AI
suspend fun analyzeAnswer(fragment: ExamFragment, question: String, answer: String) {
    try {
        // Cleared before the request so an earlier analysis is not left on screen while waiting.
        fragment.binding.analysisText.text = ""

        val systemPrompt = """
                    **متن اولیه**: ${fragment.sourceText.trim()}
                    **سوال از متن**: ${fragment.sourceQuestion.trim()}
                    **جواب به متن**: ${question.trim()}
                """.trimIndent()

        val aiAnswer = AiAnalysisClient.analyze(systemPrompt, answer)
        fragment.showAnalysis(aiAnswer)

        if (fragment.isAdded && fragment.context != null)
            Log.d("DatabaseFragment", "پاسخ تحلیل AI: $aiAnswer")
    } catch (e: Exception) {
        if (fragment.isAdded && fragment.context != null) {
            Log.e("DatabaseFragment", "خطا در تحلیل پاسخ: ${e.localizedMessage}", e)
            Toast.makeText(fragment.requireContext(), "خطا در دریافت پاسخ: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
        }
    } finally {
        // Placed in finally so the loading dialog is closed after both success and failure.
        fragment.loadingDialog?.dismiss()
    }
}
