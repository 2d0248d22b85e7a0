package live.bunch.coroutines.executor

/**
 * Handlers are tried in a chain; returning false passes the error on to the next handler.
 */
interface ErrorHandler {
    /**
     * @return true if error has been handled
     */
    suspend fun handle(
        error: Throwable,
        label: String,
    ): Boolean
}
