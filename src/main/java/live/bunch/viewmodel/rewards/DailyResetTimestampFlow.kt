/*
 * Wraps an upstream Timestamp flow; each collect call starts a fresh upstream collection that
 * delivers values through a DailyResetTimestampCollector.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Timestamp

class DailyResetTimestampFlow(private val flow: Flow<Timestamp>) : Flow<Timestamp> {
    override suspend fun collect(collector: FlowCollector<Timestamp>) {
        flow.collect(DailyResetTimestampCollector(collector))
    }
}
