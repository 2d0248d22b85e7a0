/*
 * Turns each event into a new ParentalControlsEnabledViewModelImpl built from the scope, using
 * ParentalControlsCollector.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.InAppNotificationEvent
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl

import org.koin.core.scope.Scope

class ParentalControlsFlow(
    private val flow: Flow<InAppNotificationEvent>,
    private val scope: Scope,
) :
    Flow<InAppNotificationItemViewModelImpl?> {

    override suspend fun collect(
        collector: FlowCollector<InAppNotificationItemViewModelImpl?>
    ) {
        // The source must already hold only ParentalControlsEnabled events, because
        // ParentalControlsCollector casts each one and throws on anything else.
        flow.collect(
            ParentalControlsCollector(collector, scope)
        )
    }
}
