package com.brinetix.easyhefz.data.flashcard.repository

/**
 * Body of api/ai/tts-generate (ApiService.generateTtsAudio). Nothing in the app builds one yet, so
 * it carries no fields.
 */
class TtsRequest
