/*
 * Forwards each emitted name string unchanged to the downstream collector, keeping emission order.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

internal class FriendRequestNameCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) = downstream.emit(value)
}
