/*
 * Wraps a confirm-block navigator so the tracker records a forward navigation to "ConfirmBlock"
 * before the wrapped navigator opens the dialog. The wrapped navigator's Boolean result is
 * returned unchanged.
 */
package live.bunch.viewmodel.user_profile.dialogs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ConfirmBlockViewModelWithMetricsNavigator(
    private val original: ConfirmBlockViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ConfirmBlockViewModel.Navigator {
    override suspend fun navigateToConfirmBlock(name: String): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("ConfirmBlock")
        return original.navigateToConfirmBlock(name)
    }
}
