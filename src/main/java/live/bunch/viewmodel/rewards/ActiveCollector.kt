/*
 * Maps each received status to whether it is ACTIVE.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.RewardStatus

internal class ActiveCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    /**
     * The cast applies before the comparison, so a null status gives false.
     */
    override suspend fun emit(value: T) {
        collector.emit(value as RewardStatus? == RewardStatus.ACTIVE)
    }
}
