package live.bunch.model.rewards

/**
 * Both point counts are private and may be null, so required or earned points may be missing.
 */
data class RewardProgress(
    private val pointsRequired: RewardPoints?,
    private val pointsEarned: RewardPoints?,
)
