/*
 * Wraps an experiments-viewer navigator so that each forward navigation is reported to a
 * ForwardNavigationTracker before the wrapped navigator carries it out.
 */
package live.bunch.viewmodel.development

import live.bunch.metrics.ForwardNavigationTracker

class ExperimentsViewerViewModelWithMetricsNavigator(private val original: ExperimentsViewerViewModel.Navigator,
                                                     private val forwardNavigationTracker: ForwardNavigationTracker) :
    ExperimentsViewerViewModel.Navigator {
    /**
     * Records the forward navigation before delegating to the wrapped navigator.
     */
    override fun navigateToExperimentsViewer() {
        // Because tracking comes first, the target is still recorded if the wrapped navigation
        // throws.
        forwardNavigationTracker.navigatingTo("ExperimentsViewer")
        original.navigateToExperimentsViewer()
    }
}
