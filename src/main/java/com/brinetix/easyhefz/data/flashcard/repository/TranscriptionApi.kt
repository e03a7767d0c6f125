/*
 * Declares a Retrofit service whose single suspending call posts a multipart form and hands back
 * the response body as a plain String, so the caller gets the transcript with no wrapper type.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Speech to text on the AvalAI gateway (OpenAI-style transcriptions): the audio file, the model
 * and the language as multipart parts; the transcript comes back as text.
 */
interface TranscriptionApi {
    @Multipart
    @POST("v1/audio/transcriptions")
    suspend fun transcribeAudio(
        @Part file: MultipartBody.Part,
        @Part("model") model: RequestBody,
        @Part("language") language: RequestBody
    ): String
}
