/*
 * Decorates a ClaimRewardViewModel.Navigator so each claim-reward navigation is first reported to
 * the ForwardNavigationTracker as "ClaimReward", then forwarded with the same rewardId.
 */
package live.bunch.viewmodel.rewards

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.rewards.RewardId

internal class ClaimRewardViewModelWithMetricsNavigator(
    private val original: ClaimRewardViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ClaimRewardViewModel.Navigator {
    override suspend fun navigateToClaimReward(rewardId: RewardId) {
        forwardNavigationTracker.navigatingTo("ClaimReward")

        original.navigateToClaimReward(rewardId)
    }
}
