/*
 * Wraps a Navigator so that each changelog navigation is first reported to the forward navigation
 * tracker and then delegated.
 */
package live.bunch.viewmodel.changelog

import live.bunch.metrics.ForwardNavigationTracker

@Suppress("LongParameterList")
internal class ChangelogViewModelWithMetricsNavigator(
    private val original: ChangelogViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ChangelogViewModel.Navigator {

    override fun navigateToChangelog() {
        // Runs before delegating, so the event is recorded even if navigation throws.
        forwardNavigationTracker.navigatingTo("Changelog")
        original.navigateToChangelog()
    }

}
