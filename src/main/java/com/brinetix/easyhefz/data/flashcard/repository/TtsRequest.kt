package com.brinetix.easyhefz.data.flashcard.repository

/**
 * Body of api/ai/tts-generate (ApiService.generateTtsAudio): the text to speak, the voice (for
 * example "nova") and the speed (1.0 = normal).
 */
data class TtsRequest(
    val text: String,
    val voice: String,
    val speed: Double
)
