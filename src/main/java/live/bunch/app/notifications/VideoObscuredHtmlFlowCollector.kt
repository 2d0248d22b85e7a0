/*
 * For each upstream string, it first resolves the remote user's display name through the
 * controller. It then fills the notification_video_obscured_an HTML resource with that name,
 * converts the result to Spanned with toHtml and emits it downstream.
 */
package live.bunch.app.notifications

import android.text.Spanned
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.utils.toHtml
import live.bunch.group.video.chat.party.games.R

class VideoObscuredHtmlFlowCollector(
    private val downstream: FlowCollector<Spanned>,
    private val controller: InAppNotificationController,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val message = controller.getString(
            R.string.notification_video_obscured_an,
            controller.getRemoteUserDisplayName(value)
        )
        downstream.emit(message.toHtml())
    }
}
