package live.bunch.model.rewards

/**
 * Amount is private, so no code outside this class can read the number directly.
 */
data class RewardPoints(private val amount: Int)
