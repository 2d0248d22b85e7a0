/*
 * Holds an API call's outcome as either a value or a Throwable. map and andThen act only on
 * successes, and a failure's reason is re-wrapped unchanged at each step.
 */
package live.bunch.network

sealed class ApiResult<out T> {
    data class Success<out T>(override val result: T) : ApiResult<T>() {
        override val isSuccess get() = true
    }

    data class Failure<out T>(val reason: Throwable) : ApiResult<T>() {
        /**
         * Always null here, so a null result alone cannot tell a failure from a Success that
         * carries null.
         */
        override val result: Nothing? get() = null
        override val isSuccess get() = false
    }

    abstract val isSuccess: Boolean

    val isFailure: Boolean get() = !isSuccess

    fun <U> map(mapper: (T) -> U): ApiResult<U> =
        when (this) {
            is Success -> Success(mapper(result))
            is Failure -> Failure(reason)
        }

    /**
     * Runs the next suspend call only on success, so a failure skips the rest of the chain.
     */
    suspend infix fun <U> andThen(
        nextApiCall: suspend (T) -> ApiResult<U>
    ): ApiResult<U> =
        when (this) {
            is Success -> nextApiCall(result)
            is Failure -> Failure(reason)
        }

    fun toUnit(): ApiResult<Unit> = map {}

    abstract val result: T?
}
