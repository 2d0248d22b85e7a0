/*
 * Turns each value from the source into a Unit emission downstream.
 */
package live.bunch.viewmodel.profile.statusprofile

class StatusProfileViewModelWithMetricsRequestChangeStatusInputFocusCollector<T>(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Unit>
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only checks that the value is Unit; anything else throws before emitting.
        value as Unit
        collector.emit(Unit)
    }
}
