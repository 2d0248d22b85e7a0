/*
 * Turns a Stream chat Call into a suspend function returning ApiResult. It enqueues the call,
 * suspends until the callback fires, and then resumes with either the success data or the error as
 * a failure.
 */
package live.bunch.chat

import io.getstream.chat.android.client.call.Call
import io.getstream.chat.android.client.utils.Result
import live.bunch.network.ApiResult
import live.bunch.network.apiFailure
import live.bunch.network.apiSuccess
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun <T> Call<T>.toApiResultCoroutine(): ApiResult<T> = suspendCoroutine { cont ->
    enqueue(object : Call.Callback<T> {
        override fun onResult(result: Result<T>) {
            if (result.isSuccess) {
                cont.resume(apiSuccess(result.data()))
            } else {
                // The Stream error is turned into an exception because apiFailure takes one.
                cont.resume(apiFailure(result.error().toException()))
            }
        }
    })
}
