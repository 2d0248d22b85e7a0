/*
 * Wraps a confirm-unfriend navigator so the tracker records a forward navigation to
 * "ConfirmUnfriend" before the wrapped navigator opens the dialog. The wrapped navigator's Boolean
 * result is returned unchanged to the caller.
 */
package live.bunch.viewmodel.user_profile.dialogs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ConfirmUnfriendViewModelWithMetricsNavigator(
    private val original: ConfirmUnfriendViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ConfirmUnfriendViewModel.Navigator {
    override suspend fun navigateToConfirmUnfriend(name: String): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("ConfirmUnfriend")
        return original.navigateToConfirmUnfriend(name)
    }
}
