/*
 * A cold flow of button labels: each collect call wraps the caller's collector in a
 * ViewForButtonLabelCollector and collects the source again, so every subscriber re-runs the
 * upstream.
 */
package live.bunch.app.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.InvitedToPartyViewModel.ButtonType

class ViewForButtonLabelFlow(private val source: Flow<ButtonType>, private val controller: InAppNotificationController) :
    Flow<String> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ViewForButtonLabelCollector(collector, controller))
    }
}
