/*
 * Signals a reward that was already claimed; the message includes the reward id.
 */
package live.bunch.network.rewards

import live.bunch.model.rewards.RewardId

data class RewardAlreadyClaimedException(private val rewardId: RewardId): Exception("Reward $rewardId already claimed")
