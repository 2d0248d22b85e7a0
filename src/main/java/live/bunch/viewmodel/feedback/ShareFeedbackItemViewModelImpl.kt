/*
 * Feedback menu item that, when tapped, produces the SHARE_FEEDBACK choice as the navigation
 * result through the given producer.
 */
package live.bunch.viewmodel.feedback

import live.bunch.viewmodel.navigation.NavigationResultProducer

class ShareFeedbackItemViewModelImpl(
    private val resultProducer: NavigationResultProducer<GiveFeedbackViewModel.Choice>,
) : GiveFeedbackViewModel.ShareFeedbackItemViewModel {
    override fun onItemTapped() {
        resultProducer.produce(GiveFeedbackViewModel.Choice.SHARE_FEEDBACK)
    }
}
