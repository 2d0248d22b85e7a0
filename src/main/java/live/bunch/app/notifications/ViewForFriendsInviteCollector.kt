/*
 * For each upstream string, gets a display name from the controller and puts it into the
 * now-friends invite-to-party HTML template. It then emits the toHtml result downstream and
 * suspends until the downstream collector has handled it.
 */
package live.bunch.app.notifications

import android.text.Spanned
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.utils.toHtml
import live.bunch.group.video.chat.party.games.R

class ViewForFriendsInviteCollector(private val collector: FlowCollector<Spanned>, private val controller: InAppNotificationController) :
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        val text = controller.getString(
            R.string.notification_you_are_now_friends_with_x_invite_to_party_html,
            controller.getRemoteUserDisplayName(value)
        ).toHtml()

        return collector.emit(text)
    }
}
