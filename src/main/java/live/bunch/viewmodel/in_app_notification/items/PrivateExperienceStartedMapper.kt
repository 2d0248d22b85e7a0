/*
 * Maps each private-experience-started event to a notification item. It compares the event's
 * account with the signed-in identity so that only other accounts produce items.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.account.AccountRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl

import org.koin.core.scope.Scope

class PrivateExperienceStartedMapper(
        private val collector: FlowCollector<InAppNotificationItemViewModelImpl?>,
        private val scope: Scope
) : FlowCollector<InAppNotificationEvent> {
    override suspend fun emit(value: InAppNotificationEvent) {
        // Unchecked cast: the source must already be filtered by type, or any other event throws
        // ClassCastException.
        value as InAppNotificationEvent.PrivateExperienceStarted
        val profile = scope.get<AccountRepository>()
        // The user's own experience yields null, which is filtered out downstream
        collector.emit(
                if (value.accountId != profile.identity.first()) {
                    PrivateExperienceStartedViewModelImpl(
                            scope = scope,
                            accountId = value.accountId,
                            spaceDetails = value.newSpaceDetails
                    )
                } else null
        )
    }
}
