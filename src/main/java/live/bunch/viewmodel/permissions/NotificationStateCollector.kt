/*
 * Forwards values of any type T to a PermissionState collector, casting each one first, so a value
 * that is not a PermissionState throws ClassCastException.
 */
package live.bunch.viewmodel.permissions

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PermissionState

// Wrapper for Flow collect block
class NotificationStateCollector<T>(
    private val collector: FlowCollector<PermissionState>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as PermissionState
        collector.emit(value)
    }
}
