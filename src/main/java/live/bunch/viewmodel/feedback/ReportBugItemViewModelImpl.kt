/*
 * Tapping the report-bug item produces REPORT_BUG as the navigation result for whoever awaits the
 * give-feedback choice.
 */
package live.bunch.viewmodel.feedback

import live.bunch.viewmodel.navigation.NavigationResultProducer

class ReportBugItemViewModelImpl(
    private val resultProducer: NavigationResultProducer<GiveFeedbackViewModel.Choice>
) : GiveFeedbackViewModel.ReportBugItemViewModel {
    override fun onItemTapped() {
        resultProducer.produce(GiveFeedbackViewModel.Choice.REPORT_BUG)
    }
}
