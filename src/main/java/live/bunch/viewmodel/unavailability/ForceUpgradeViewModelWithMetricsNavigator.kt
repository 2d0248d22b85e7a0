/*
 * Wraps a Force Upgrade navigator so that each navigation is first reported to the forward
 * navigation tracker as "ForceUpgrade" and then performed by the wrapped navigator.
 */
package live.bunch.viewmodel.unavailability

import live.bunch.metrics.ForwardNavigationTracker

public class ForceUpgradeViewModelWithMetricsNavigator(
    private val original: ForceUpgradeViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ForceUpgradeViewModel.Navigator {
    override fun navigateToForceUpgrade() {
        forwardNavigationTracker.navigatingTo("ForceUpgrade")

        original.navigateToForceUpgrade()
    }
}
