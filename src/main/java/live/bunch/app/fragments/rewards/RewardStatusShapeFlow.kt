/*
 * Adapts a nullable reward status flow into drawable resource ids; RewardStatusShapeCollector
 * picks the id for each value as it is collected.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.rewards.RewardStatus

/**
 * Maps each reward status to its outline shape drawable, or 0 for no outline.
 */
class RewardStatusShapeFlow(
    private val upstream: Flow<RewardStatus?>
) : Flow<Int> {
    /**
     * Collection is cold and repeated per call, emitting exactly one id per upstream status.
     */
    override suspend fun collect(collector: FlowCollector<Int>) =
        upstream.collect(RewardStatusShapeCollector(collector))
}
