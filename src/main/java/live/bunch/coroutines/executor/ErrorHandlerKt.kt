/*
 * Chains two error handlers so the fallback is asked only when the first returns false, because ||
 * skips it after a true. The top-level fallbackTo does the same with both handlers passed as
 * arguments.
 */
@file:JvmName("ErrorHandlerKt")

package live.bunch.coroutines.executor

fun ErrorHandler.fallbackTo(
    fallbackHandler: ErrorHandler,
): ErrorHandler {
    return object : ErrorHandler {
        override suspend fun handle(
            error: Throwable,
            label: String,
        ): Boolean {
            return this@fallbackTo.handle(error, label) || fallbackHandler.handle(error, label)
        }
    }
}

@JvmName("fallbackToOf")
fun fallbackTo(
    handler: ErrorHandler,
    fallbackHandler: ErrorHandler,
): ErrorHandler = handler.fallbackTo(fallbackHandler)
