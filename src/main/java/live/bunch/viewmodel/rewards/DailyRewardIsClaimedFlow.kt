/*
 * Exposes a Boolean flow; collecting it collects upstream and routes every value through a new
 * DailyRewardIsClaimedCollector.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DailyRewardIsClaimedFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DailyRewardIsClaimedCollector(collector))
    }
}
