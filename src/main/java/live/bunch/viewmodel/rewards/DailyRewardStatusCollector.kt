/*
 * Relays RewardStatus values into the caller's collector in the order upstream emits them,
 * suspending until each downstream emit completes.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.rewards.RewardStatus

// Forwards each reward status downstream unchanged.
class DailyRewardStatusCollector(
    private val downstream: FlowCollector<RewardStatus>
) : FlowCollector<RewardStatus> {
    override suspend fun emit(value: RewardStatus) {
        downstream.emit(value)
    }
}
