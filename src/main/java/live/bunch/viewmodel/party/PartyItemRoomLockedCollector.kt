/*
 * Casts each upstream value to Boolean and emits it to the wrapped collector; other values make
 * emit throw.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class PartyItemRoomLockedCollector<T>(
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
