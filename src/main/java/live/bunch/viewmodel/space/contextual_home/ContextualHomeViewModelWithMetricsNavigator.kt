/*
 * Wraps a ContextualHome navigator so each navigation is first reported to the forward navigation
 * tracker as "ContextualHome" and then passed on to the wrapped navigator.
 */
package live.bunch.viewmodel.space.contextual_home

import live.bunch.metrics.ForwardNavigationTracker

class ContextualHomeViewModelWithMetricsNavigator(
    private val original: ContextualHomeViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ContextualHomeViewModel.Navigator {

    override fun navigateToContextualHome() {
        forwardNavigationTracker.navigatingTo("ContextualHome")

        original.navigateToContextualHome()
    }
}
