/*
 * Passes each upstream string to the controller's getString with the you_are_now_a_member_of_x
 * resource and emits the resulting message to the downstream collector.
 */
package live.bunch.app.notifications

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R

class MemberTextFlowCollector(
    private val downstream: FlowCollector<String>,
    private val controller: InAppNotificationController,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val message = controller.getString(R.string.you_are_now_a_member_of_x, value)
        downstream.emit(message)
    }
}
