/*
 * Uploads a local audio file as a multipart form to a transcription endpoint and returns the
 * transcript text, or a fixed user-facing error string instead of throwing. The constructor builds
 * one OkHttp client with 60-second connect, read and write timeouts plus a RequestInterceptor. It
 * wraps that client in Retrofit with a Gson converter and a base URL passed through
 * BaseUrls.resolve. The resulting TranscriptionApi is kept and reused by every transcribe call.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import android.util.Log
import app.aianalysis.RequestInterceptor
import com.brinetix.easyhefz.api.BaseUrls
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class AvalaiSttRepository {
    private val api: TranscriptionApi

    init {
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(RequestInterceptor(0))
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(BaseUrls.resolve("https://api.avalai.ir/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

        api = retrofit.create(TranscriptionApi::class.java)
    }
    /**
     * Callers get a String in every case: a missing file and any exception raised while building
     * or sending the request are both turned into fixed error text rather than propagated.
     */
    suspend fun transcribe(audioFilePath: String): String {
        try {
            val file = File(audioFilePath)
            if (!file.exists()) {
                Log.e("AvalaiSttRepository", "Audio file not found at path: $audioFilePath")
                return "خطا: فایل صوتی یافت نشد."
            }

            // The file part is always labelled audio/m4a, whatever the file's real format.
            val requestFile = file.asRequestBody("audio/m4a".toMediaType())
            val bodyPart = MultipartBody.Part.createFormData("file", file.name, requestFile)

            val modelRequestBody = "gemini-2.0-flash".toRequestBody("text/plain".toMediaType())
            val languageRequestBody = "fa".toRequestBody("text/plain".toMediaType())

            return api.transcribeAudio(bodyPart, modelRequestBody, languageRequestBody)

        } catch (e: Exception) {
            Log.e("AvalaiSttRepository", "Error during transcription: ${e.message}", e)
            return "خطا در تبدیل گفتار به متن. لطفاً اتصال اینترنت خود را بررسی کنید."
        }
    }
}
