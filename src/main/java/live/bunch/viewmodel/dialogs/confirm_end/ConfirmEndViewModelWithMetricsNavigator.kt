/*
 * Records a forward navigation to "ConfirmEnd" with the tracker before the wrapped navigator
 * starts, then returns that navigator's Boolean result untouched.
 */
package live.bunch.viewmodel.dialogs.confirm_end

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ConfirmEndViewModelWithMetricsNavigator(
    private val original: ConfirmEndViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ConfirmEndViewModel.Navigator {
    override suspend fun navigateToConfirmEnd(): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("ConfirmEnd")
        return original.navigateToConfirmEnd()
    }
}
