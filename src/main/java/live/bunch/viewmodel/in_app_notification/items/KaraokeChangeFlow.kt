/*
 * Maps selection-change events to karaoke notification items by collecting upstream through
 * KaraokeChangeCollector with the given Koin scope. It emits exactly one value per upstream event,
 * null when no notification applies, so downstream must filter out nulls.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import org.koin.core.scope.Scope

class KaraokeChangeFlow(
    private val upstream: Flow<InAppNotificationEvent>,
    private val scope: Scope,
) : Flow<InAppNotificationItemViewModelImpl?> {
    override suspend fun collect(collector: FlowCollector<InAppNotificationItemViewModelImpl?>) {
        upstream.collect(KaraokeChangeCollector(collector, scope))
    }
}
