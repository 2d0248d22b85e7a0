/*
 * Relays each Timestamp to the wrapped collector unchanged, suspending until the downstream has
 * handled it.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Timestamp

class DailyResetTimestampCollector(private val collector: FlowCollector<Timestamp>) : FlowCollector<Timestamp> {
    override suspend fun emit(value: Timestamp) {
        collector.emit(value)
    }
}
