/*
 * Adapts an untyped source flow into a Boolean flow by sending each source value through
 * RewardItemIsClaimedCollector.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream value to whether the reward item has been claimed.
class RewardItemIsClaimedFlow(
    private val source: Flow<Any?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each call to collect starts a new collection of the source, and the casting collector is
        // made for that run only.
        source.collect(RewardItemIsClaimedCollector(collector))
    }
}
