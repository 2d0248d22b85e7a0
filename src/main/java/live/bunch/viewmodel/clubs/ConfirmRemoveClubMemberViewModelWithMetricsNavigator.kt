/*
 * Wraps a ConfirmRemoveClubMemberViewModel.Navigator so that each forward navigation to this
 * screen is reported under a fixed name before the wrapped navigator runs.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

internal class ConfirmRemoveClubMemberViewModelWithMetricsNavigator(
    private val original: ConfirmRemoveClubMemberViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ConfirmRemoveClubMemberViewModel.Navigator {

    override suspend fun navigateToConfirmRemoveClubMember(displayName: String): NavigationResult<Boolean> {
        // Only the screen name is tracked; displayName goes only to the wrapped navigator, whose
        // result is returned unchanged.
        forwardNavigationTracker.navigatingTo("ConfirmRemoveClubMember")
        return original.navigateToConfirmRemoveClubMember(displayName)
    }
}
