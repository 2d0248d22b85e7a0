/*
 * Reports each navigation to the shuffler under "AvatarShuffler", then passes the final
 * destination, null included, unchanged to the wrapped navigator.
 */
package live.bunch.viewmodel.avatar_shuffler

import live.bunch.managers.deep_links.FinalDestination
import live.bunch.metrics.ForwardNavigationTracker

class AvatarShufflerViewModelWithMetricsNavigator(
    private val original: AvatarShufflerViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : AvatarShufflerViewModel.Navigator {
    override fun navigateToAvatarShuffler(finalDestination: FinalDestination?) {
        forwardNavigationTracker.navigatingTo("AvatarShuffler")
        original.navigateToAvatarShuffler(finalDestination)
    }
}
