/*
 * Wraps a Boolean flow so that each collection sends its values through a
 * DashAssistEnabledCollector, which also requires the view model's Dash assistant feature flag.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DashAssistEnabledFlow(private val flow: Flow<Boolean>, private val viewModel: StatusProfileViewModelImpl) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            DashAssistEnabledCollector<Boolean>(collector, viewModel)
        )
    }
}
