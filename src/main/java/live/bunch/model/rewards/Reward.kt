package live.bunch.model.rewards

/**
 * Progress may be null when no progress applies; resetDetails is null for a reward that does not
 * reset.
 */
data class Reward(
    val id: RewardId,
    val status: RewardStatus,
    val rewardDetails: RewardDisplayDetails,
    val progress: RewardProgress?,
    val prizes: List<RewardPrize>,
    val resetDetails: RewardResetDetails? = null,
)
