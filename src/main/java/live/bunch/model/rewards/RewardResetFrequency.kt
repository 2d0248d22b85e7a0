/*
 * Defines reward reset frequencies and converts each one to a BridgeRewardType through a when
 * expression.
 */
package live.bunch.model.rewards

enum class RewardResetFrequency {
    UNSPECIFIED,
    DAILY,
    DAILY_STREAK
}

/**
 * Maps a reset frequency to its bridge reward type; a daily streak maps to [BridgeRewardType.WEEKLY].
 */
fun RewardResetFrequency.toBridgeType(): BridgeRewardType = when (this) {
    // The when has no else branch, so adding a frequency stops compilation until it is mapped
    // here.
    RewardResetFrequency.UNSPECIFIED -> BridgeRewardType.UNSPECIFIED
    RewardResetFrequency.DAILY -> BridgeRewardType.DAILY
    RewardResetFrequency.DAILY_STREAK -> BridgeRewardType.WEEKLY
}
