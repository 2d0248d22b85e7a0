/*
 * Wraps a boolean flow so that each collection sends values through WeeklyIsActiveCollector, which
 * forwards them unchanged.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WeeklyIsActiveFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(WeeklyIsActiveCollector(collector))
    }
}
