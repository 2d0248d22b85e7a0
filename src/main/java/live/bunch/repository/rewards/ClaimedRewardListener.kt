/*
 * Declares a plain, non-suspending callback that takes a claimed Reward.
 */
package live.bunch.repository.rewards

import live.bunch.model.rewards.Reward

interface ClaimedRewardListener {
    fun onRewardClaimed(reward: Reward)
}
