/*
 * Passes only true values downstream; false values are dropped and nothing is emitted for them.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.FlowCollector

class WaitForCameraEnabledFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value as T)
        }
    }
}
