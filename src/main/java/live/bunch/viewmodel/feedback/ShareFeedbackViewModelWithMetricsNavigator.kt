/*
 * Decorates a ShareFeedback navigator so the forward navigation tracker records the target screen
 * before the wrapped navigator moves there.
 */
package live.bunch.viewmodel.feedback

import live.bunch.metrics.ForwardNavigationTracker

class ShareFeedbackViewModelWithMetricsNavigator(private val original: ShareFeedbackViewModel.Navigator, 
        private val forwardNavigationTracker: ForwardNavigationTracker) : ShareFeedbackViewModel.Navigator 
        {
    override fun navigateToShareFeedback() {
        forwardNavigationTracker.navigatingTo("ShareFeedback")
        original.navigateToShareFeedback()
    }
}
