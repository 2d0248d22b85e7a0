/*
 * Maps a Boolean flow to fractions; each collect call collects the source once through
 * RewardsProgressFractionFlowCollector.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RewardsProgressFractionFlow(
    private val source: Flow<Boolean>,
) : Flow<Float> {

    override suspend fun collect(collector: FlowCollector<Float>) {
        source.collect(RewardsProgressFractionFlowCollector(collector))
    }
}
