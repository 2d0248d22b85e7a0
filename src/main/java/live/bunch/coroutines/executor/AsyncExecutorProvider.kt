package live.bunch.coroutines.executor

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

interface AsyncExecutorProvider {

    /**
     * Each call builds a separate executor with its own loading state; the label is passed to
     * tracking and to error handlers.
     */
    fun newExecutor(
        label: String,
        errorHandler: ErrorHandler,
    ): AsyncExecutor

    interface AsyncExecutor {

        fun executeAsync(
            operation: suspend () -> Unit,
        ): Job

        /**
         * Runs the operation in the calling coroutine, tracked and error-handled as executeAsync
         * does, and returns its value; a failure is rethrown once the handlers have seen it.
         */
        suspend fun <T> await(
            operation: suspend () -> T,
        ): T

        val isLoading: Flow<Boolean>
    }
}
