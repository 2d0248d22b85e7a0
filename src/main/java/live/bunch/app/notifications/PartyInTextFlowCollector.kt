/*
 * Formats each upstream string through the controller's getString with the party_in_x resource and
 * forwards the resulting message downstream in arrival order.
 */
package live.bunch.app.notifications

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R

class PartyInTextFlowCollector(
    private val downstream: FlowCollector<String>,
    private val controller: InAppNotificationController,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val message = controller.getString(R.string.party_in_x, value)
        downstream.emit(message)
    }
}
