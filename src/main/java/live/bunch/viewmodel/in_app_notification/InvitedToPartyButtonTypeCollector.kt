/*
 * Adapts a collector of button types so it can accept untyped values, casting each one to
 * ButtonType before passing it on.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

class InvitedToPartyButtonTypeCollector(
    private val collector: FlowCollector<InAppNotificationViewModel.InvitedToPartyViewModel.ButtonType>
): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) =
        collector.emit(value as InAppNotificationViewModel.InvitedToPartyViewModel.ButtonType)
}
