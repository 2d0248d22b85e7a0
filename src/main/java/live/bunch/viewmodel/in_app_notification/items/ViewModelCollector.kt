/*
 * Turns each upstream value into a new ParentalControlsUnlockedViewModelImpl bound to the stored
 * scope and emits it downstream.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import org.koin.core.scope.Scope

internal class ViewModelCollector<T>(
    private val collector: FlowCollector<InAppNotificationItemViewModelImpl>,
    private val scope: Scope
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Requires upstream to pass only ParentalControlsUnlocked events, because any other value
        // throws ClassCastException here.
        value as InAppNotificationEvent.ParentalControlsUnlocked
        val viewModel = ParentalControlsUnlockedViewModelImpl(scope)

        collector.emit(viewModel)
    }
}
