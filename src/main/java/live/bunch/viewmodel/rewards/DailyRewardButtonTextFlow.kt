/*
 * Exposes a string flow; each collect wraps the caller's collector in a
 * DailyRewardButtonTextCollector and collects upstream through it.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DailyRewardButtonTextFlow(
    private val upstream: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DailyRewardButtonTextCollector(collector))
    }
}
