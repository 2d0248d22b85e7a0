/*
 * Wraps an upstream flow of button types so that every value it emits passes through
 * InvitedToPartyButtonTypeCollector before it reaches the caller's collector.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InvitedToPartyButtonTypeFlow(
    private val upstream: Flow<InAppNotificationViewModel.InvitedToPartyViewModel.ButtonType>
): Flow<InAppNotificationViewModel.InvitedToPartyViewModel.ButtonType> {

    /**
     * Returns only when the upstream finishes or throws.
     */
    override suspend fun collect(collector: FlowCollector<InAppNotificationViewModel.InvitedToPartyViewModel.ButtonType>) =
        upstream.collect(
            InvitedToPartyButtonTypeCollector(collector)
        )
}
