/*
 * Provides inAppEvents, which filters an in-app event flow through PartyLockedEventCollector, each
 * time it is collected.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.InAppNotificationEvent

/**
 * Keeps only PartyLocked events; emitter relies on this before the cast in InAppItemCollector.
 */
@Suppress( "FunctionName" )
internal fun Flow<InAppNotificationEvent>.inAppEvents(): Flow<InAppNotificationEvent> =
    PartyLockedEventFlow( upstream = this )

private class PartyLockedEventFlow(private val upstream: Flow<InAppNotificationEvent>) :
    Flow<InAppNotificationEvent> {

    override suspend fun collect(collector: FlowCollector<InAppNotificationEvent>) {
        upstream.collect(
            collector = PartyLockedEventCollector(
                collector
            )
        )
    }
}
