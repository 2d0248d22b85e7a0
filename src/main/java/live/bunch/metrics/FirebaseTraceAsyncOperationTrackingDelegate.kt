/*
 * Adapts async operation tracking to performance traces, so each new operation creates a trace
 * that is started in onStart and stopped in onComplete.
 */
package live.bunch.metrics

import live.bunch.coroutines.executor.AsyncOperationTrackingDelegate

class FirebaseTraceAsyncOperationTrackingDelegate(
    private val firebasePerformanceTraceTracker: FirebasePerformanceTraceTracker
) : AsyncOperationTrackingDelegate {

    override fun newOperation(label: String): AsyncOperationTrackingDelegate.Operation =
        OperationImpl(label)

    private inner class OperationImpl(label: String) : AsyncOperationTrackingDelegate.Operation {
        private val trace = firebasePerformanceTraceTracker.newTrace(label)

        override fun onStart() {
            trace.start()
        }

        // The error is not used, so failed and successful operations both just stop the trace.
        override fun onComplete(error: Throwable?) {
            trace.stop()
        }
    }
}
