/*
 * Forwards each club name unchanged to the wrapped collector, in upstream order.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

class ClubChatMessageClubNameCollector(
    private val downstream: FlowCollector<String>
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value)
    }
}
