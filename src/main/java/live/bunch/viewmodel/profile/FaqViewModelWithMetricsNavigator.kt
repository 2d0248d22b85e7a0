/*
 * Wraps a FAQ navigator so each FAQ navigation is recorded as forward navigation to "Faq" and then
 * delegated.
 */
package live.bunch.viewmodel.profile

import live.bunch.metrics.ForwardNavigationTracker

class FaqViewModelWithMetricsNavigator(
    private val original: FaqViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : FaqViewModel.Navigator {

    override fun navigateToFaq() {
        // The event is recorded before delegating, so the tracker sees the target before the
        // wrapped navigator acts.
        forwardNavigationTracker.navigatingTo(
            "Faq"
        )
        original.navigateToFaq()
    }
}
