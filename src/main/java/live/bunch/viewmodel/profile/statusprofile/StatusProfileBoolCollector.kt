/*
 * Forwards every Boolean of a StatusProfileViewModelImpl flow to the wrapped collector unchanged.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

internal class StatusProfileBoolCollector(
    private val downstream: FlowCollector<Boolean>,
    private val viewModel: StatusProfileViewModelImpl
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(value)
    }
}
