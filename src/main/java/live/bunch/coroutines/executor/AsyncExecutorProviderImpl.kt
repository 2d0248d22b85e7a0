/*
 * Runs suspend operations for labelled executors, counting the work in progress for a loading
 * flag, reporting each run to a tracking delegate, and sending failures to the executor's handler
 * and then to the provider's default handler. Every executor from newExecutor shares the
 * provider's scope, delegate and default handler. executeAsync and await both go through one
 * private execute, which returns a Result.
 */
package live.bunch.coroutines.executor

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AsyncExecutorProviderImpl(
    private val defaultErrorHandler: ErrorHandler,
    private val delegate: AsyncOperationTrackingDelegate,
    private val scope: CoroutineScope,
) : AsyncExecutorProvider {

    override fun newExecutor(
        label: String,
        errorHandler: ErrorHandler,
    ): AsyncExecutorProvider.AsyncExecutor {
        return AsyncExecutorImpl(
            label = label,
            errorHandler = errorHandler,
        )
    }

    private inner class AsyncExecutorImpl(
        private val label: String,
        private val errorHandler: ErrorHandler,
    ) : AsyncExecutorProvider.AsyncExecutor {

        /**
         * Counts the operations now inside execute, from both executeAsync and await. Two
         * overlapping runs take it 0→1→2→1→0, so isLoading emits true at the first step and false
         * only at the last, because distinctUntilChanged drops the repeated true.
         */
        private val activeCount = MutableStateFlow(0)

        // Loading while at least one operation runs.
        override val isLoading = activeCount.map { it > 0 }.distinctUntilChanged()

        override fun executeAsync(
            operation: suspend () -> Unit,
        ): Job {
            // execute catches the operation's own exception, so a failing operation does not
            // cancel this Job, and the Result is dropped.
            return scope.launch { execute(operation) }
        }

        /**
         * Unlike executeAsync, this rethrows a failure even when a handler returned true.
         */
        override suspend fun <T> await(
            operation: suspend () -> T,
        ): T = execute(operation).getOrThrow()

        private suspend fun <T> execute(
            operation: suspend () -> T,
        ): Result<T> {
                // Loading turns true before any tracking work starts.
                activeCount.update { it + 1 }

                val trackingOperation = delegate.newOperation(label)
                trackingOperation.onStart()

                // The holder is nullable because T may itself be nullable. The cast below runs
                // only on success, after value has been assigned.
                var value: T? = null
                val throwable = try {
                    value = operation()
                    null
                } catch (e: Throwable) {
                    Logger.e("Exception", e) { e.message.orEmpty() }
                    e
                } finally {
                    // Runs on success and failure alike, so loading is cleared, once no other
                    // operation is running, before tracking and error handling run.
                    activeCount.update { it - 1 }
                }

                // Gets null on success and the caught throwable on failure.
                trackingOperation.onComplete(throwable)

                // Fall back to the default handler when the executor's own handler declines the error
                if (throwable != null) {
                    val isHandled = errorHandler.handle(throwable, label)
                    if (!isHandled) {
                        defaultErrorHandler.handle(throwable, label)
                    }
                }
                @Suppress("UNCHECKED_CAST")
                return if (throwable == null) Result.success(value as T) else Result.failure(throwable)
        }
    }
}
