/*
 * Wraps the kick-individual dialog navigator to record a forward navigation to
 * "ConfirmKickIndividualFromHome" before opening it, and returns the wrapped navigator's result
 * unchanged.
 */
package live.bunch.viewmodel.space.contextual_home.dialogs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ConfirmKickIndividualFromHomeViewModelWithMetricsNavigator(
    private val original: ConfirmKickIndividualFromHomeViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ConfirmKickIndividualFromHomeViewModel.Navigator {

    override suspend fun navigateToConfirmKickIndividualFromHome(name: String): NavigationResult<Boolean> {
        // Only the fixed screen name is tracked; the name argument goes to the wrapped navigator
        // but is not recorded.
        forwardNavigationTracker.navigatingTo("ConfirmKickIndividualFromHome")

        return original.navigateToConfirmKickIndividualFromHome(name)
    }
}
