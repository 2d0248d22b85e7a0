/*
 * Decorates a claimed-reward navigator: each navigation is first reported to the forward
 * navigation tracker as ClaimedReward, then delegated with the same prize, and the wrapped result
 * is returned.
 */
package live.bunch.viewmodel.rewards

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.rewards.RewardPrize
import live.bunch.viewmodel.navigation.NavigationResult

class ClaimedRewardViewModelWithMetricsNavigator(
    private val original: ClaimedRewardViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ClaimedRewardViewModel.Navigator {

    override suspend fun navigateToClaimedReward(prize: RewardPrize): NavigationResult<Unit> {
        forwardNavigationTracker.navigatingTo("ClaimedReward")
        return original.navigateToClaimedReward(prize)
    }
}
