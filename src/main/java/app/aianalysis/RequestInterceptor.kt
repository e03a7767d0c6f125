/*
 * Adds headers to every request passing through OkHttp: Accept always, and Authorization only when
 * a key is configured for this kind.
 */
package app.aianalysis

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Headers for the outside AI hosts that the app calls directly: kind 0 the AvalAI gateway
 * (answer analysis, speech to text), kind 1 Metis (exam questions). Each asks for JSON and, when a
 * key is set for the host (system property easyhefz.aiKey.<kind>), sends it as a bearer token.
 */
class RequestInterceptor(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().header("Accept", "application/json")
        // Read on every request, so a key set later applies to the next call; an empty value
        // counts as no key.
        val key = System.getProperty("easyhefz.aiKey.$kind")
        if (!key.isNullOrEmpty()) {
            builder.header("Authorization", "Bearer $key")
        }
        return chain.proceed(builder.build())
    }
}
