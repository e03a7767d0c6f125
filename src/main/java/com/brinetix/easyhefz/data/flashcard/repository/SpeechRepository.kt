/*
 * Sends a recorded audio file and a caller-chosen language code as multipart form parts to the
 * app's API service and returns its transcription text. Any failure is mapped to a fixed error
 * string.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import android.content.Context
import android.util.Log
import com.brinetix.easyhefz.api.ApiClient
import com.brinetix.easyhefz.api.ApiService
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import java.io.File

class SpeechRepository(val context: Context) {

    /**
     * Built on first use, so the Context-based client is created only when a transcription is
     * actually requested.
     */
    private val apiService: ApiService by lazy { ApiClient.createApiService(context) }

    suspend fun transcribe(audioFilePath: String, language: String): String {
        try {
            val file = File(audioFilePath)
            if (!file.exists()) {
                Log.e("SttRepository", "Audio file not found at path: $audioFilePath")
                return "خطا: فایل صوتی یافت نشد."
            }

            val requestFile = file.asRequestBody("audio/*".toMediaType())
            val bodyPart = MultipartBody.Part.createFormData(name = "file", filename = file.name, body = requestFile)
            val languageRequestBody = language.toRequestBody("text/plain".toMediaType())

            return apiService.transcribeAudio(file = bodyPart, language = languageRequestBody)

        } catch (e: Exception) {
            // Exceptions from lazy client creation, the network or the server all end here, and
            // the caller receives one generic retry message.
            Log.e("SttRepository", "خطا در تبدیل گفتار به متن از طریق پراکسی: ${e.message}", e)
            return "خطا در ارتباط با سرور. لطفاً دوباره تلاش کنید."
        }
    }
}
