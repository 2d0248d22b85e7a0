/*
 * Wraps an event flow so that each collection collects upstream again and passes on only
 * activity-selection changes, through ActivitySelectionChangedCollector.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent

class ActivitySelectionChangedFlow(
    private val upstream: Flow<InAppNotificationEvent>,
) : Flow<InAppNotificationEvent> {
    override suspend fun collect(collector: FlowCollector<InAppNotificationEvent>) {
        upstream.collect(ActivitySelectionChangedCollector(collector))
    }
}
