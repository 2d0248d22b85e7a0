/*
 * Sends each tracking call on to a fixed list of delegates. newOperation asks every delegate for
 * its own operation for the label, and onStart and onComplete forward to those in list order. An
 * empty list gives an operation that does nothing.
 */
package live.bunch.coroutines.executor

class CompositeAsyncOperationTrackingDelegate(
    private val delegates: List<AsyncOperationTrackingDelegate>,
) : AsyncOperationTrackingDelegate {
    override fun newOperation(label: String): AsyncOperationTrackingDelegate.Operation {
        return CompositeOperation(
            operations = delegates.map { it.newOperation(label) }
        )
    }

    private inner class CompositeOperation(
        private val operations: List<AsyncOperationTrackingDelegate.Operation>,
    ) : AsyncOperationTrackingDelegate.Operation {

        override fun onStart() {
            operations.forEach { it.onStart() }
        }

        override fun onComplete(error: Throwable?) {
            operations.forEach { it.onComplete(error) }
        }
    }
}
