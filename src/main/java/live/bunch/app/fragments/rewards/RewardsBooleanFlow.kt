/*
 * Re-exposes a Boolean flow: collecting it collects the source once and relays every value
 * unchanged.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RewardsBooleanFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(RewardsBooleanFlowCollector(collector))
    }
}
