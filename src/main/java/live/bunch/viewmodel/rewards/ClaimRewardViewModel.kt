/*
 * Reward-claim screen contract: a showButtons flow, tap and readiness callbacks, plus a suspending
 * navigator opening a reward by id.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow

import live.bunch.model.rewards.RewardId

interface ClaimRewardViewModel {
    val showButtons: Flow<Boolean>

    fun onReadyForUnity()
    fun onContinueTapped()
    fun onShopForItemsTapped()

    interface Navigator {
        suspend fun navigateToClaimReward(rewardId: RewardId)
    }
}
