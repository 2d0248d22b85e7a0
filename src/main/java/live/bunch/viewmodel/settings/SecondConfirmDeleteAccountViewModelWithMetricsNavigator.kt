/*
 * Wraps the confirm-delete navigator so that each navigation records "SecondConfirmDeleteAccount"
 * with the ForwardNavigationTracker. It then suspends on the wrapped navigator and returns its
 * result unchanged.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class SecondConfirmDeleteAccountViewModelWithMetricsNavigator(
    private val original: SecondConfirmDeleteAccountViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : SecondConfirmDeleteAccountViewModel.Navigator {

    override suspend fun navigateToSecondDeleteAccountPrompt(): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("SecondConfirmDeleteAccount")
        return original.navigateToSecondDeleteAccountPrompt()
    }
}
