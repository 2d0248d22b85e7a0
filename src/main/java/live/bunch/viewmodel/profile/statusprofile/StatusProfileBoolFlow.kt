/*
 * Wraps a Boolean flow so that each collection passes the upstream values through a
 * StatusProfileBoolCollector tied to the view model.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StatusProfileBoolFlow(
    private val upstream: Flow<Boolean>,
    private val viewModel: StatusProfileViewModelImpl
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(StatusProfileBoolCollector(collector, viewModel))
    }
}
