/*
 * For each upstream string, asks the controller for a display name and puts it into the
 * space-invite HTML template. It then emits the toHtml result downstream, one message per source
 * value.
 */
package live.bunch.app.notifications

import android.text.Spanned
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.utils.toHtml
import live.bunch.group.video.chat.party.games.R

class ViewForSpaceInviteCollector(private val collector: FlowCollector<Spanned>, private val controller: InAppNotificationController) :
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        val text = controller.getString(R.string.notification_x_invited_you_to_their_space_html,
            controller.getRemoteUserDisplayName(value)
        ).toHtml()

        return collector.emit(text)
    }
}
