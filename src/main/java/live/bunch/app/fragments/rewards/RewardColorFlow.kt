/*
 * Turns a Boolean flow into resolved color ints and passes the fragment along so
 * RewardColorCollector can resolve colors from its context.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class RewardColorFlow(
    private val source: Flow<Boolean>,
    private val fragment: RewardsFragment,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) =
        source.collect(RewardColorCollector(collector, fragment))
}
