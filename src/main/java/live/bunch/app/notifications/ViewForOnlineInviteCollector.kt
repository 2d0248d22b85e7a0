/*
 * Converts each upstream string into the online invite-to-party message: the controller supplies a
 * display name for it, the HTML template is filled and parsed by toHtml, and the Spanned result
 * goes downstream.
 */
package live.bunch.app.notifications

import android.text.Spanned
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.utils.toHtml
import live.bunch.group.video.chat.party.games.R

class ViewForOnlineInviteCollector(private val collector: FlowCollector<Spanned>, private val controller: InAppNotificationController) :
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        val text = controller.getString(
            R.string.notification_x_is_online_invite_to_party_html,
            controller.getRemoteUserDisplayName(value)
        ).toHtml()

        return collector.emit(text)
    }
}
