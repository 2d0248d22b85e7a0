/*
 * Receives reports of slow async operations and of their completion, with the duration and an
 * optional error.
 */
package live.bunch.metrics

interface AsyncOperationTracker {
    fun operationStalling(
        label: String,
        executionTimeMilliseconds: Long,
    )

    fun operationComplete(
        label: String,
        executionTimeMilliseconds: Long,
        error: Throwable?,
    )
}
