/*
 * Exposes a URL flow; each collect wraps the caller's collector in a new
 * DailyRewardImageUrlCollector and collects upstream through it.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class DailyRewardImageUrlFlow(
    private val upstream: Flow<URL>
) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        upstream.collect(DailyRewardImageUrlCollector(collector))
    }
}
