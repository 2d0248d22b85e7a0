/*
 * Decorates an ExploreModuleViewModel.Navigator so that each navigation to the explore module is
 * reported to the tracker and then delegated.
 */
package live.bunch.viewmodel.space

import live.bunch.metrics.ForwardNavigationTracker

internal class ExploreModuleViewModelWithMetricsNavigator(
    private val original: ExploreModuleViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
): ExploreModuleViewModel.Navigator {

    override fun navigateToExploreModule() {
        // The tracker is called first, so the event is recorded even if the wrapped navigation
        // throws.
        forwardNavigationTracker.navigatingTo("ExploreModule")
        original.navigateToExploreModule()
    }
}
