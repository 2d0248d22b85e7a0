/*
 * Forwards each emitted Boolean to the wrapped collector as is, suspending until that collector
 * returns.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class IsSpaceLockedFlowCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(value)
    }
}
