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

        val isLoading: Flow<Boolean>
    }
}
