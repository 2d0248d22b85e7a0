/*
 * Wraps a Navigator so each navigation to the dash assistant is first reported as "DashAssistant"
 * to a ForwardNavigationTracker.
 */
package live.bunch.viewmodel.dash

import live.bunch.metrics.ForwardNavigationTracker

class DashAssistantViewModelWithMetricsNavigator(
    private val original: DashAssistantViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : DashAssistantViewModel.Navigator {

    override suspend fun navigateToDashAssistant() {
        // Reported before delegating, so the event is logged even if the navigation then fails.
        forwardNavigationTracker.navigatingTo("DashAssistant")
        return original.navigateToDashAssistant()
    }
}
