/*
 * Passes each upstream string to the controller's getString with the x_join_my_club resource and
 * emits the resulting text to the downstream collector, one value at a time.
 */
package live.bunch.app.notifications

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R

class JoinClubTextFlowCollector(
    private val downstream: FlowCollector<String>,
    private val controller: InAppNotificationController,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val message = controller.getString(R.string.x_join_my_club, value)
        downstream.emit(message)
    }
}
