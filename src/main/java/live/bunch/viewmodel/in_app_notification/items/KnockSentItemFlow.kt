/*
 * Maps notification events to notification items. Collecting this flow collects upstream through a
 * KnockSentItemCollector built with the held scope, so it emits one KnockSentImpl for each event.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import org.koin.core.scope.Scope

internal class KnockSentItemFlow(
    private val upstream: Flow<InAppNotificationEvent>,
    private val scope: Scope,
) : Flow<InAppNotificationItemViewModelImpl> {
    override suspend fun collect(collector: FlowCollector<InAppNotificationItemViewModelImpl>) {
        // Nothing runs until collect is called, and each collect call starts a new collection of
        // upstream.
        upstream.collect(KnockSentItemCollector(collector, scope))
    }
}
