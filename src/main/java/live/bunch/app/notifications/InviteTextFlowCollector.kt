/*
 * Turns each upstream string into the invite message by passing it to the controller's getString
 * with the youve_been_invited_to_join_x resource, then emits that text downstream.
 */
package live.bunch.app.notifications

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R

class InviteTextFlowCollector(
    private val downstream: FlowCollector<String>,
    private val controller: InAppNotificationController,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val message = controller.getString(R.string.youve_been_invited_to_join_x, value)
        downstream.emit(message)
    }
}
