/*
 * Builds the model reward from its server message, mapping status, display details, progress,
 * prizes and reset details. Optional parts are read only when their has-method reports them, and
 * otherwise they become null. The reset frequency comes from the reward's own field, while the
 * reset time comes from inside its reset details.
 */
package live.bunch.network

import live.bunch.model.MarkdownContent
import live.bunch.model.URL
import live.bunch.model.rewards.Reward
import live.bunch.model.rewards.RewardDisplayDetails
import live.bunch.model.rewards.RewardId
import live.bunch.model.rewards.RewardPoints
import live.bunch.model.rewards.RewardPrize
import live.bunch.model.rewards.RewardProgress
import live.bunch.model.rewards.RewardResetDetails
import live.bunch.model.rewards.RewardResetFrequency
import live.bunch.model.rewards.RewardStatus
import live.bunch.model.v1.resetAtOrNull

// Rewards: status, display details, progress and the prizes a reward grants.

fun live.bunch.model.v1.Reward.toModel(): Reward = Reward(
    id = RewardId(id.id),
    status = status.toModel(),
    rewardDetails = displayDetails.toModel(),
    progress = if (hasProgress()) progress.toModel() else null,
    // A prize of a kind this client does not know is left out.
    prizes = prizesList.mapNotNull { prize ->
        when (prize.prizeCase) {
            // Only currency prizes are kept; for example, a list of one currency prize and one
            // prize of another kind maps to a single prize.
            live.bunch.model.v1.RewardPrize.PrizeCase.CURRENCY -> RewardPrize.Currency(prize.currency.toModel())
            else -> null
        }
    },
    resetDetails = if (hasResetDetails()) RewardResetDetails(resetFrequency.toModel(), resetDetails.resetAtOrNull?.toModel()) else null,
)

/** A frequency this client does not know is null. */
fun live.bunch.model.v1.RewardResetFrequency.toModel(): RewardResetFrequency? = when (this) {
    // All four wire values are listed, so the when needs no else branch, and unspecified stays
    // distinct from an unrecognised value.
    live.bunch.model.v1.RewardResetFrequency.REWARD_RESET_FREQUENCY_UNSPECIFIED -> RewardResetFrequency.UNSPECIFIED
    live.bunch.model.v1.RewardResetFrequency.REWARD_RESET_FREQUENCY_DAILY -> RewardResetFrequency.DAILY
    live.bunch.model.v1.RewardResetFrequency.REWARD_RESET_FREQUENCY_DAILY_STREAK -> RewardResetFrequency.DAILY_STREAK
    live.bunch.model.v1.RewardResetFrequency.UNRECOGNIZED -> null
}

fun live.bunch.model.v1.RewardStatus.toModel(): RewardStatus = when (this) {
    live.bunch.model.v1.RewardStatus.REWARD_STATUS_ACTIVE -> RewardStatus.ACTIVE
    live.bunch.model.v1.RewardStatus.REWARD_STATUS_CLAIMABLE -> RewardStatus.CLAIMABLE
    live.bunch.model.v1.RewardStatus.REWARD_STATUS_CLAIMED -> RewardStatus.CLAIMED
    // Unspecified and unrecognised both become the model's unrecognised status.
    live.bunch.model.v1.RewardStatus.REWARD_STATUS_UNSPECIFIED,
    live.bunch.model.v1.RewardStatus.UNRECOGNIZED -> RewardStatus.UNRECOGNIZED
}

/**
 * Each of the four display fields is read on its own, so a reward can have a name but no image.
 */
fun live.bunch.model.v1.RewardDisplayDetails.toModel(): RewardDisplayDetails = RewardDisplayDetails(
    name = if (hasName()) name.name else null,
    description = if (hasDescription()) MarkdownContent(description.content) else null,
    imageUrl = if (hasImage()) URL(image.url) else null,
    button = if (hasButton()) button.text else null,
)

/**
 * Points required may be absent. Points earned is always read, so a missing earned message gives
 * the protobuf default of zero.
 */
fun live.bunch.model.v1.RewardProgress.toModel(): RewardProgress = RewardProgress(
    pointsRequired = if (hasPointsRequired()) RewardPoints(pointsRequired.amount) else null,
    pointsEarned = RewardPoints(pointsEarned.amount),
)
