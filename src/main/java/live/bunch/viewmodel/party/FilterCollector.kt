/*
 * Passes only false values on to the wrapped collector; every true value is dropped.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class FilterCollector(private val collector: FlowCollector<Boolean>): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (!value) {
            collector.emit(value)
        }
    }

}
