package live.bunch.model.rewards

/**
 * Both point counts may be null, so required or earned points may be missing.
 */
data class RewardProgress(
    val pointsRequired: RewardPoints?,
    val pointsEarned: RewardPoints?,
)
