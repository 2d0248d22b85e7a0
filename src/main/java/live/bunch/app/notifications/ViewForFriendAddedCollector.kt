/*
 * Builds the friend-added message for each upstream string: the string is resolved through
 * getRemoteUserDisplayName, put into the HTML template, converted with toHtml, and emitted
 * downstream as Spanned.
 */
package live.bunch.app.notifications

import android.text.Spanned
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.utils.toHtml
import live.bunch.group.video.chat.party.games.R

class ViewForFriendAddedCollector(private val collector: FlowCollector<Spanned>, private val controller: InAppNotificationController) :
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        val text = controller.getString(R.string.notification_x_added_you_as_friend_html,
            controller.getRemoteUserDisplayName(value)).toHtml()

        return collector.emit(text)
    }
}
