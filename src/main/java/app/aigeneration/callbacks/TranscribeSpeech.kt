/*
 * Transcribes the stored audio file in the given language through the flashcard repository;
 * audioFilePath must be set first.
 */
package app.aigeneration.callbacks

import com.brinetix.easyhefz.aigeneration.CreatedBySpeach

class TranscribeSpeech(private val speech: CreatedBySpeach , private val language: String) {
    suspend fun run() = speech.flashcardRepository.transcribe(speech.audioFilePath!! , language)
}
