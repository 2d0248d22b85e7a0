/*
 * Records a forward navigation to "GiveFeedback", then delegates to the wrapped navigator and
 * returns its result unchanged.
 */
package live.bunch.viewmodel.feedback

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class GiveFeedbackViewModelWithMetricsNavigator(
    private val original: GiveFeedbackViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : GiveFeedbackViewModel.Navigator {

    override suspend fun navigateToGiveFeedbackViewModel(): NavigationResult<GiveFeedbackViewModel.Choice> {
        // Tracked before the suspending call, so the navigation counts even if no choice ever
        // arrives.
        forwardNavigationTracker.navigatingTo("GiveFeedback")
        return original.navigateToGiveFeedbackViewModel()
    }
}
