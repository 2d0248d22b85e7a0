/*
 * Forwards each Boolean it receives to the wrapped collector unchanged, adding nothing else.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.FlowCollector

class TiktokVisibleFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(value)
    }
}
