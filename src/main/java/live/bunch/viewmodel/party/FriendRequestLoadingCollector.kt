/*
 * Forwards each Boolean loading value to the downstream collector, unchanged and in order.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

internal class FriendRequestLoadingCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = downstream.emit(value)
}
