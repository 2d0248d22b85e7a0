/*
 * For each upstream string, it first asks the controller for the remote user's display name, then
 * fills the party-join HTML resource with that name through getString. It converts the result with
 * toHtml and emits the Spanned downstream, so the collector only ever receives formatted text.
 */
package live.bunch.app.notifications

import android.text.Spanned
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.utils.toHtml
import live.bunch.group.video.chat.party.games.R

class JoinPartyHtmlFlowCollector(
    private val downstream: FlowCollector<Spanned>,
    private val controller: InAppNotificationController,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val message = controller.getString(
            R.string.notification_x_wants_to_join_your_party_html,
            controller.getRemoteUserDisplayName(value)
        )
        downstream.emit(message.toHtml())
    }
}
