/*
 * Casts each upstream value to Boolean before passing it downstream.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

class HereNowIsThreeDotButtonVisibleMapCollector<T>(
    private val collector: FlowCollector<Boolean>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-Boolean value throws here.
        collector.emit(value as Boolean)
    }
}
