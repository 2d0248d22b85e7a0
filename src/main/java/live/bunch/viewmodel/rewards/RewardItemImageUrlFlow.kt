/*
 * Adapts an untyped source flow into a URL flow by sending each source value through
 * RewardItemImageUrlCollector.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

// Maps each upstream value to the reward item's image URL.
class RewardItemImageUrlFlow(
    private val source: Flow<Any?>
) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        // Each call to collect starts a new collection of the source, and the casting collector is
        // made for that run only.
        source.collect(RewardItemImageUrlCollector(collector))
    }
}
