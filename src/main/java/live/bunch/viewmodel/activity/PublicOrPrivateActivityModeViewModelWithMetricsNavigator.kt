/*
 * Decorates a Navigator: it reports the navigation to the tracker, then delegates with the same
 * activity.
 */
package live.bunch.viewmodel.activity

import live.bunch.metrics.ForwardNavigationTracker

internal class PublicOrPrivateActivityModeViewModelWithMetricsNavigator(
    private val original: PublicOrPrivateActivityModeViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
): PublicOrPrivateActivityModeViewModel.Navigator {

    override suspend fun navigateToPublicOrPrivateActivityMode(activity: PublicOrPrivateActivityModeViewModel.Activity) {
        // Reported before the suspending call, so it counts even if the navigation fails or is
        // cancelled.
        forwardNavigationTracker.navigatingTo("PublicOrPrivateActivityMode")

        return original.navigateToPublicOrPrivateActivityMode(activity)
    }

}
