/*
 * Casts each incoming value to Timestamp and forwards it downstream; a null or other type makes
 * emit throw.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Timestamp

class LastSeenFlowCollector<T>(
    private val collector: FlowCollector<Timestamp>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Timestamp)
    }
}
