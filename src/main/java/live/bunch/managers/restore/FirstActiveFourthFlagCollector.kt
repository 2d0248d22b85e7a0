/*
 * Writes each emitted Boolean into hasUserCompletedOnboarding on a copy of the current restore
 * context, then emits that copy.
 */
package live.bunch.managers.restore

import kotlinx.coroutines.flow.FlowCollector

internal class FirstActiveFourthFlagCollector (
    private val coordinator: RestoreCoordinatorImpl
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        coordinator.restoreContext.emit(coordinator.restoreContext.value.copy(
            hasUserCompletedOnboarding = value
        ))
    }
}
