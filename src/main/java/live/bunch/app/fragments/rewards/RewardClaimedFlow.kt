/*
 * Passes a Boolean flow through unchanged and routes each value through RewardClaimedCollector on
 * every collection.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class RewardClaimedFlow(private val source: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(RewardClaimedCollector(collector))
}
