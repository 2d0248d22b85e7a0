/*
 * Builds the feedback menu's three rows, and all of them share one result producer, so any tap
 * reports its Choice through that same producer.
 */
package live.bunch.viewmodel.feedback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import live.bunch.viewmodel.navigation.NavigationResultProducer

class GiveFeedbackViewModelImpl(
    private val resultProducer: NavigationResultProducer<GiveFeedbackViewModel.Choice>
) : GiveFeedbackViewModel {
    /**
     * Because this is a custom getter, each access creates a new flow with fresh row objects,
     * ordered as share feedback, report bug, then feature request.
     */
    override val choices: Flow<List<GiveFeedbackViewModel.ChoiceItemViewModel>>
        get() = flowOf(
            listOf(
                ShareFeedbackItemViewModelImpl(resultProducer),
                ReportBugItemViewModelImpl(resultProducer),
                FeatureRequestItemViewModelImpl(resultProducer)
            )
        )
}
