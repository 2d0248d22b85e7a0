/*
 * Emits a single false visibility value to the given collector, then returns.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

private class CustomizeHomeVisibleEmitter {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(false)
    }
}
