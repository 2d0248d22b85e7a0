/*
 * Times asynchronous operations and reports them to an AsyncOperationTracker. On start, each
 * operation marks the clock and launches one delayed job per stalling threshold in the given
 * scope, and a job that fires reports the elapsed time as a stall. Completion cancels the pending
 * jobs and reports the total time along with any error.
 */
package live.bunch.metrics

import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import live.bunch.coroutines.executor.AsyncOperationTrackingDelegate

class MetricsAsyncOperationTrackingDelegate(
    private val tracker: AsyncOperationTracker,
    private val clock: TimeSource = TimeSource.Monotonic,
    private val scope: CoroutineScope,
) : AsyncOperationTrackingDelegate {
    private inner class OperationImpl(
        private val label: String
    ) : AsyncOperationTrackingDelegate.Operation {
        private val stallingJobs = mutableListOf<Job>()
        private var startTime: TimeMark? = null
        override fun onStart() {
            startTime = clock.markNow()
            stallingJobs += STALLING_THRESHOLDS.map {
                scope.launch {
                    delay(it)
                    onStalling()
                }
            }
        }

        /**
         * onStart must run before this, because startTime stays null until then. For example, an
         * operation that ends after 20 s reports one stall near 15000 ms and then completes near
         * 20000 ms, and its 30 s job is cancelled.
         */
        override fun onComplete(error: Throwable?) {
            stallingJobs.forEach(Job::cancel)
            tracker.operationComplete(
                label = label,
                executionTimeMilliseconds = startTime!!.elapsedNow().inWholeMilliseconds,
                error = error,
            )
        }

        private fun onStalling() {
            tracker.operationStalling(
                label = label,
                executionTimeMilliseconds = startTime!!.elapsedNow().inWholeMilliseconds,
            )
        }
    }

    override fun newOperation(label: String): AsyncOperationTrackingDelegate.Operation {
        return OperationImpl(label)
    }

    private companion object {
        val STALLING_THRESHOLDS = listOf(15.seconds, 30.seconds)
    }
}
