/*
 * Signals that a reward's claim conditions are unmet; the message includes the reward id.
 */
package live.bunch.network.rewards

import live.bunch.model.rewards.RewardId

data class RewardRequirementsNotMetException(private val rewardId: RewardId): Exception("Reward requirements not met for $rewardId")
