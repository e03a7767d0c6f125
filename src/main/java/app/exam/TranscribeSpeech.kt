/*
 * Passes the file path and prompt to the fragment's sttRepository and returns its transcription,
 * which may be null.
 */
package app.exam

import com.brinetix.easyhefz.exam.ExamFragment

// ✅ استخراج متن گفتار
suspend fun transcribeSpeech(fragment: ExamFragment, filePath: String, prompt: String): String? {
    val openaiSttRepository = fragment.sttRepository
    val recognizedText = openaiSttRepository.transcribe(filePath, prompt)
    return recognizedText
}
