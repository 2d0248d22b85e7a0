package live.bunch.model.rewards

/**
 * A number of reward points.
 */
data class RewardPoints(val amount: Int)
