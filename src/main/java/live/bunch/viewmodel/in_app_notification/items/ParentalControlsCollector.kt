package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.InAppNotificationEvent
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl

import org.koin.core.scope.Scope

class ParentalControlsCollector(
    private val collector: FlowCollector<InAppNotificationItemViewModelImpl?>,
    private val scope: Scope,
) :
    FlowCollector<InAppNotificationEvent> {

    /**
     * Expects only ParentalControlsEnabled input. Any other event throws ClassCastException here,
     * so the upstream must be filtered by ParentalControlsEnabledEventFlow.
     */
    override suspend fun emit(value: InAppNotificationEvent) {
        value as InAppNotificationEvent.ParentalControlsEnabled
        // Emits a new instance for every event and never null.
        collector.emit(
            ParentalControlsEnabledViewModelImpl(scope)
        )
    }
}
