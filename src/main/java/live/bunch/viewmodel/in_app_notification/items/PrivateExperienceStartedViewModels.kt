/*
 * Turns private-experience-started events into nullable notification items by passing each event
 * to PrivateExperienceStartedMapper with the shared scope.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.InAppNotificationEvent
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl

import org.koin.core.scope.Scope

class PrivateExperienceStartedViewModels(
        private val source: Flow<InAppNotificationEvent>,
        private val scope: Scope
) : Flow<InAppNotificationItemViewModelImpl?> {
    /**
     * Nothing runs until this is collected, and each collection gets its own mapper.
     */
    override suspend fun collect(collector: FlowCollector<InAppNotificationItemViewModelImpl?>) = source.collect(
            PrivateExperienceStartedMapper(collector, scope)
    )
}
