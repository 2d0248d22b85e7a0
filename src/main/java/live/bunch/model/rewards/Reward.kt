package live.bunch.model.rewards

/**
 * Progress is private, so callers of this class cannot read it; it may be null when no progress
 * applies.
 */
data class Reward(
    val id: RewardId,
    val status: RewardStatus,
    val rewardDetails: RewardDisplayDetails,
    private val progress: RewardProgress?,
    val prizes: List<RewardPrize>,
)
