/*
 * Wraps the claimable-reward navigator so that each navigation first reports "ClaimableReward" to
 * the forward navigation tracker. It then delegates with the same reward id and returns the
 * wrapped navigator's result.
 */
package live.bunch.viewmodel.rewards

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.rewards.RewardId
import live.bunch.viewmodel.navigation.NavigationResult

internal class ClaimableRewardViewModelWithMetricsNavigator(
    private val original: ClaimableRewardViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ClaimableRewardViewModel.Navigator {

    override suspend fun navigateToClaimableReward(rewardId: RewardId): NavigationResult<Unit> {
        forwardNavigationTracker.navigatingTo("ClaimableReward")
        return original.navigateToClaimableReward(rewardId)
    }
}
