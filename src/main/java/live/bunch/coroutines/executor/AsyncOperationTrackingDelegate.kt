/*
 * Makes per-label trackers that get a start call and a completion call.
 */
package live.bunch.coroutines.executor

interface AsyncOperationTrackingDelegate {

    interface Operation {
        fun onStart()
        fun onComplete(error: Throwable?)
    }

    fun newOperation(label: String): Operation
}
