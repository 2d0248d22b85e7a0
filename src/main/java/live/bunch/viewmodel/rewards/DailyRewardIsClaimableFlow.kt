/*
 * Exposes a Boolean flow that collects upstream through a DailyRewardIsClaimableCollector wrapping
 * whichever collector called collect.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DailyRewardIsClaimableFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DailyRewardIsClaimableCollector(collector))
    }
}
