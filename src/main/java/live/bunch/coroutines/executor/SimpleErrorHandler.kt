/*
 * Adapts a suspend lambda to ErrorHandler, passing it the error and ignoring the label.
 */
package live.bunch.coroutines.executor

class SimpleErrorHandler(private val handle: suspend (Throwable) -> Boolean) : ErrorHandler {
    override suspend fun handle(error: Throwable, label: String): Boolean {
        return handle.invoke(error)
    }
}
