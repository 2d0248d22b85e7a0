/*
 * Passes each Boolean it receives straight to the wrapped downstream collector, unchanged and in
 * the same order.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

class FollowFriendDestinationIsTheirHomeSpaceCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        downstream.emit(value)
    }
}
