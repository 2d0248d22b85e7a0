/*
 * Turns a nullable status flow into a Boolean flow by collecting the upstream through an
 * ActiveCollector that tests each status.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.RewardStatus

internal class ActiveFlow(private val upstream: Flow<RewardStatus?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ActiveCollector(collector))
    }
}
