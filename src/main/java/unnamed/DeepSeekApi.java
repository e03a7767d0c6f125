/*
 * Retrofit service with one suspending POST that sends a DeepSeekRequest as the body and yields a
 * DeepSeekResponse.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeepSeekApi {
    @POST("api/v1/wrapper/deepseek/chat/completions")
    Object requestChatCompletion(@Body DeepSeekRequest deepSeekRequest, Continuation<? super DeepSeekResponse> continuation);
}
