/*
 * Passes each upstream value to the wrapped Boolean collector after casting it to Boolean; any
 * other value makes emit throw.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class PartyItemActionButtonEnabledCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {

    override suspend fun emit(
        value: T,
    ) {
        collector.emit(
            value = value as Boolean,
        )
    }
}
