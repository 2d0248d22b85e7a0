/*
 * Reports a forward navigation to the change-or-end-game dialog, then delegates and returns the
 * wrapped navigator's result unchanged.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ChangeOrEndGameViewModelWithMetricsNavigator(
    private val original: ChangeOrEndGameViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ChangeOrEndGameViewModel.Navigator {

    override suspend fun navigateToChangeOrEndGameViewModel(): NavigationResult<ChangeOrEndGameViewModel.Choice> {
        // Recorded before awaiting the suspending call, so the navigation is logged before the
        // dialog's result arrives.
        forwardNavigationTracker.navigatingTo("ChangeOrEndGame")
        return original.navigateToChangeOrEndGameViewModel()
    }
}
