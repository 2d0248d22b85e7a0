/*
 * Decorates a Navigator so that navigation to rewards is first recorded with the tracker and then
 * delegated to the wrapped navigator.
 */
package live.bunch.viewmodel.rewards

import live.bunch.metrics.ForwardNavigationTracker

class RewardsViewModelWithMetricsNavigator(
        private val original: RewardsViewModel.Navigator,
        private val forwardNavigationTracker: ForwardNavigationTracker
) : RewardsViewModel.Navigator {

    override fun navigateToRewards() {
        // Tracking runs before delegating; if it throws, the original navigation never happens.
        forwardNavigationTracker.navigatingTo("Rewards")
        original.navigateToRewards()
    }
}
