/*
 * Passes each Boolean loading value unchanged to the wrapped collector, in arrival order.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

class ActionButtonLoadingCollector(val collector: FlowCollector<Boolean>): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(value)
    }
}
