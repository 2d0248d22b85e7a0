/*
 * Gates each Boolean on the view model's Dash assistant feature flag before passing it on.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

class DashAssistEnabledCollector<in T>(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: StatusProfileViewModelImpl
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The flag is read on each emission, and only when the value is true, so true with the
        // flag off emits false.
        collector.emit(value && viewModel.featureFlags.isDashAssistantEnabled())
    }
}
