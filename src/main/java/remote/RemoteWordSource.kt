/*
 * Declares suspend calls that Retrofit turns into HTTP GETs. Each returns the raw Response, so
 * callers check the status and the body themselves.
 */
package remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * One Retrofit interface for two hosts, as the word-detail screen builds it twice: the app's
 * backend (search, getWord) and the free dictionary API (lookup).
 */
interface RemoteWordSource {
    /**
     * The paths are relative, so each call goes to the base URL of whichever Retrofit created the
     * instance. A null level leaves the query parameter out of the URL.
     */
    @GET("api/dictionary/search")
    suspend fun search(@Query("query") query: String): Response<List<ServerWord>>

    /** The body's type is lost in its one caller (fetchWord), which only checks it for null. */
    @GET("api/dictionary/word/{word}")
    suspend fun getWord(@Path("word") word: String, @Query("level") level: Int?): Response<Any>

    @GET("api/v2/entries/en/{word}")
    suspend fun lookup(@Path("word") word: String): Response<List<FreeDictEntry>>
}
