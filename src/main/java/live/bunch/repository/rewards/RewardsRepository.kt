package live.bunch.repository.rewards

import kotlinx.coroutines.flow.Flow
import live.bunch.model.rewards.Reward
import live.bunch.model.rewards.RewardId
import live.bunch.network.ApiResult

interface RewardsRepository {
    /**
     * Emits null when no reward has this id.
     */
    fun reward(id: RewardId): Flow<Reward?>
    val allRewards: Flow<List<Reward>?>
    /**
     * Returns the API outcome instead of throwing on failure.
     */
    suspend fun claim(reward: Reward): ApiResult<Unit>
    /**
     * Epoch ms of the next daily reset, as the last rewards list gave it.
     */
    fun getDailyResetTimestamp(): Flow<Long>
}
