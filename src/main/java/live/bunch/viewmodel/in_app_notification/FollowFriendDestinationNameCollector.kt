/*
 * Passes each String it receives straight to the wrapped downstream collector, unchanged and in
 * the same order.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

class FollowFriendDestinationNameCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        downstream.emit(value)
    }
}
