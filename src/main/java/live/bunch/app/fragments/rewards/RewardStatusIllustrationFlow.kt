/*
 * Adapts a nullable reward status flow into illustration drawable ids by wrapping each downstream
 * collector in RewardStatusIllustrationCollector.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.rewards.RewardStatus

/**
 * Maps each reward status to its weekly reward illustration drawable.
 */
class RewardStatusIllustrationFlow(
    private val upstream: Flow<RewardStatus?>
) : Flow<Int> {
    /**
     * Every collect runs the upstream again; one drawable id goes out per status.
     */
    override suspend fun collect(collector: FlowCollector<Int>) =
        upstream.collect(RewardStatusIllustrationCollector(collector))
}
