/*
 * Reports the feature-request choice through the shared result producer when this row of the
 * feedback menu is tapped.
 */
package live.bunch.viewmodel.feedback

import live.bunch.viewmodel.navigation.NavigationResultProducer

class FeatureRequestItemViewModelImpl(
    private val resultProducer: NavigationResultProducer<GiveFeedbackViewModel.Choice>
) : GiveFeedbackViewModel.FeatureRequestItemViewModel {
    override fun onItemTapped() {
        resultProducer.produce(GiveFeedbackViewModel.Choice.FEATURE_REQUEST)
    }
}
