/*
 * Passes through only PartyLocked events and drops every other event kind without emitting, so
 * later steps can treat each value as PartyLocked.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.InAppNotificationEvent

internal class PartyLockedEventCollector(
    private val collector: FlowCollector<InAppNotificationEvent>
    ) :
    FlowCollector<InAppNotificationEvent> {

    override suspend fun emit(value: InAppNotificationEvent) {

        if( value is InAppNotificationEvent.PartyLocked ) {
            collector.emit( value = value )
        }
    }
}
