/*
 * Copies each emitted Boolean into isAppActive on a copy of the current restore context value,
 * leaving every other field as it was.
 */
package live.bunch.managers.restore

import kotlinx.coroutines.flow.FlowCollector

internal class FirstActiveFlagCollector (
    private val coordinator: RestoreCoordinatorImpl
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        coordinator.restoreContext.emit(
            coordinator.restoreContext.value.copy(
                isAppActive = value
            )
        )
    }
}
