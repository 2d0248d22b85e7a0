/*
 * Signals that no reward exists for the given id; the message includes the id.
 */
package live.bunch.network.rewards

import live.bunch.model.rewards.RewardId

data class RewardNotFoundException(private val rewardId: RewardId): Exception("Reward $rewardId not found")
