/*
 * Passes each Boolean loading value straight to the downstream collector, unchanged and in order.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

internal class ClubInviteLoadingCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = downstream.emit(value)
}
