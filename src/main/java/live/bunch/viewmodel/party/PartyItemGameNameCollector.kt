/*
 * Hands each upstream value to the wrapped String collector, casting it to String on the way.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class PartyItemGameNameCollector<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {

    override suspend fun emit(
        value: T,
    ) {
        collector.emit(
            value = value as String,
        )
    }
}
