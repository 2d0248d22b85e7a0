package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import org.koin.core.scope.Scope

// Turns each upstream event into a view model bound to the given scope.
internal class ViewModelFlow(
    private val upstream: Flow<InAppNotificationEvent>,
    private val scope: Scope
) : Flow<InAppNotificationItemViewModelImpl> {

    /**
     * Every collect starts a new upstream collection, and each collector gets its own view model
     * instances.
     */
    override suspend fun collect(collector: FlowCollector<InAppNotificationItemViewModelImpl>) {
        upstream
            .collect(ViewModelCollector(collector, scope))
    }
}
