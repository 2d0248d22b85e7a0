/*
 * Runs submitted operations in submission order, either at once while unpaused or after they are
 * held in a list until unpausing drains it; every list access goes through synchronize on that
 * list.
 */
package live.bunch.core.utils

import live.bunch.core.synchronize

class PausableOperationQueue(isPausedDefault: Boolean) {

    private val pendingOperations: MutableList<() -> Unit> = mutableListOf()

    var isPaused: Boolean = isPausedDefault
        set(value) {
            field = value
            if (!value) {
                flushPendingActions()
            }
        }

    fun execute(operation: () -> Unit) {
        synchronize (pendingOperations) {
            pendingOperations.add(operation)
            flushPendingActions()
        }
    }

    fun cancelAllPendingOperations() {
        synchronize (pendingOperations) {
            pendingOperations.clear()
        }
    }

    private fun flushPendingActions() {
        synchronize (pendingOperations) {
            // Rechecking isPaused on each pass lets an operation that pauses the queue stop the
            // drain, leaving the rest queued.
            while (!isPaused && pendingOperations.size > 0) {
                pendingOperations.removeFirst()()
            }
        }
    }
}
