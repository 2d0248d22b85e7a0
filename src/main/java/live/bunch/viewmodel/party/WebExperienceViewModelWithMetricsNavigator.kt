/*
 * Records a forward navigation to "WebExperience" and then delegates. The tracking runs before the
 * wrapped call and whatever that call's outcome, and the result comes back unchanged.
 */
package live.bunch.viewmodel.party

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.URL
import live.bunch.viewmodel.navigation.NavigationResult

class WebExperienceViewModelWithMetricsNavigator(
    private val original: WebExperienceViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : WebExperienceViewModel.Navigator {
    override suspend fun navigateToWebGame(url: URL): NavigationResult<Unit> {
        forwardNavigationTracker.navigatingTo("WebExperience")
        return original.navigateToWebGame(url)
    }
}
