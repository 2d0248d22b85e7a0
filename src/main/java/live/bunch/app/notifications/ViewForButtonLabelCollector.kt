/*
 * Turns each upstream button type into its localized label through the controller and passes that
 * label on, emitting exactly once for each value received.
 */
package live.bunch.app.notifications

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.InvitedToPartyViewModel.ButtonType

class ViewForButtonLabelCollector(private val collector: FlowCollector<String>, private val controller: InAppNotificationController) :
    FlowCollector<ButtonType> {

    override suspend fun emit(value: ButtonType) {
        // The when has no else branch, so a new ButtonType value fails to compile until it is
        // given a label here.
        val text = when (value) {
            ButtonType.JOIN -> controller.getString(R.string.common_join_them)
            ButtonType.LEAVE_AND_JOIN -> controller.getString(R.string.leave_and_join)
        }

        return collector.emit(text)
    }

}
