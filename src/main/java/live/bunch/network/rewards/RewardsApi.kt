/*
 * Suspending contract for listing rewards and claiming one by id, each returning an ApiResult.
 */
package live.bunch.network.rewards

import live.bunch.model.rewards.RewardId
import live.bunch.model.rewards.Rewards
import live.bunch.network.ApiResult

interface RewardsApi {
    suspend fun listRewards(): ApiResult<Rewards>
    suspend fun claimReward(id: RewardId): ApiResult<Unit>
}
