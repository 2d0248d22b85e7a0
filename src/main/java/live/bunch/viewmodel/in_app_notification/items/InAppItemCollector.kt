/*
 * Turns each incoming in-app event into a PartyLockedImpl item and emits it to the downstream
 * collector, passing the Koin scope on to each item. InAppItemFlow installs this collector on its
 * upstream.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.InAppNotificationEvent
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl

import org.koin.core.scope.Scope

internal class InAppItemCollector(
    private val collector: FlowCollector<InAppNotificationItemViewModelImpl>,
    private val scope: Scope
    ) :
    FlowCollector<InAppNotificationEvent> {

    override suspend fun emit(value: InAppNotificationEvent) {

        // The cast requires every event to be PartyLocked, so emitter puts inAppEvents ahead of
        // this step to drop the other kinds.
        when( val inAppEvent = value as InAppNotificationEvent.PartyLocked ) {

            else -> {

                val partyLocked = PartyLockedImpl(
                    scope = scope,
                    pushId = inAppEvent.pushId,
                    lockerId = inAppEvent.lockerId,
                    partyId = inAppEvent.partyId
                )

                collector.emit( value = partyLocked )
            }
        }
    }
}
