/*
 * Adapts an untyped source flow into a RewardStatus flow by sending each source value through
 * RewardItemStatusCollector.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.RewardStatus

// Maps each upstream value to the reward item's status.
class RewardItemStatusFlow(
    private val source: Flow<Any?>
) : Flow<RewardStatus> {
    override suspend fun collect(collector: FlowCollector<RewardStatus>) {
        // Each call to collect starts a new collection of the source, and the casting collector is
        // made for that run only.
        source.collect(RewardItemStatusCollector(collector))
    }
}
