/*
 * Pairs how often a reward resets with when it resets; either part may be absent.
 */
package live.bunch.model.rewards

import live.bunch.model.Timestamp

data class RewardResetDetails(
    val frequency: RewardResetFrequency?,
    val resetTimestamp: Timestamp?
)
