/*
 * Records forward navigation to the retry error screen, then delegates to the wrapped Navigator.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class AddGroupMembersFailedRetryErrorViewModelWithMetricsNavigator(
    private val original: AddGroupMembersFailedRetryErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : AddGroupMembersFailedRetryErrorViewModel.Navigator {

    override suspend fun navigateToAddGroupMembersFailedRetryError(): NavigationResult<Boolean> {
        // Logged before the suspending call, so it is recorded even if the coroutine is cancelled
        // while waiting. The result is returned unchanged.
        forwardNavigationTracker.navigatingTo("AddGroupMembersFailedRetryError")
        return original.navigateToAddGroupMembersFailedRetryError()
    }
}
