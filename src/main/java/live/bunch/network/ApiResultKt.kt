@file:JvmName("ApiResultKt")

package live.bunch.network

fun <T> apiSuccess(result: T): ApiResult.Success<T> = ApiResult.Success(result)

fun <T> apiFailure(error: Throwable): ApiResult.Failure<T> = ApiResult.Failure(error)

/**
 * Rethrows the stored Throwable itself, so callers see the original exception.
 */
fun <T> ApiResult<T>.requireSuccess(): ApiResult.Success<T> = when (this) {
    is ApiResult.Success -> this
    is ApiResult.Failure -> throw reason
}

/**
 * Any failure fails the whole result, and all reasons are gathered into one exception. With no
 * arguments it succeeds with an empty list.
 */
fun <T> combine(vararg apiResults: ApiResult<T>): ApiResult<List<T>> {
    fun ApiResult<T>.reasonOrNull(): Throwable? = (this as? ApiResult.Failure)?.reason

    apiResults.mapNotNull { it.reasonOrNull() }
        .takeIf { it.isNotEmpty() }
        ?.let { apiFailure<List<T>>(CombinedApiResultsException(it)) }
        ?.let { return it }

    // Safe to assert non-null here, since every remaining result is a Success.
    return apiResults
        .map { it.result!!}
        .let { apiSuccess(it) }
}
