/*
 * Bundles the reward list with an optional daily reset time.
 */
package live.bunch.model.rewards

import live.bunch.model.Timestamp

data class Rewards(
    val rewardsList: List<Reward>,
    val dailyReset: Timestamp?
)
