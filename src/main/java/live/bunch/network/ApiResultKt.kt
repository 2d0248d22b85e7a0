@file:JvmName("ApiResultKt")

package live.bunch.network

fun <T> apiSuccess(result: T): ApiResult.Success<T> = ApiResult.Success(result)

fun <T> apiFailure(error: Throwable): ApiResult.Failure<T> = ApiResult.Failure(error)

/** The same in receiver form: `value.apiSuccess()`, `error.apiFailure()`. */
@JvmName("apiSuccessOf")
fun <T> T.apiSuccess(): ApiResult.Success<T> = apiSuccess(this)

@JvmName("apiFailureOf")
fun <T> Throwable.apiFailure(): ApiResult.Failure<T> = apiFailure(this)

/**
 * Rethrows the stored Throwable itself, so callers see the original exception.
 */
fun <T> ApiResult<T>.requireSuccess(): ApiResult.Success<T> = when (this) {
    is ApiResult.Success -> this
    is ApiResult.Failure -> throw reason
}

/** The same check in call form: `requireSuccess(api.call())`. */
@JvmName("requireSuccessOf")
fun <T> requireSuccess(result: ApiResult<T>): ApiResult.Success<T> = result.requireSuccess()

/** Runs [action] on the value of a success; returns this result either way. */
inline fun <T> ApiResult<T>.onSuccess(action: (T) -> Unit): ApiResult<T> {
    if (this is ApiResult.Success) action(result)
    return this
}

/** Runs [action] on the reason of a failure; returns this result either way. */
inline fun <T> ApiResult<T>.onFailure(action: (Throwable) -> Unit): ApiResult<T> {
    if (this is ApiResult.Failure) action(reason)
    return this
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
