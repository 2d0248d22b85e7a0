/*
 * Forwards every Boolean to the wrapped collector unchanged.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

class CyclePoseOverlayVisibleCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Repeated values are not filtered, and this suspends until downstream returns.
        downstream.emit(value)
    }
}
