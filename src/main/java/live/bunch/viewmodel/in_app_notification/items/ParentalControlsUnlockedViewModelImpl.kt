/*
 * Builds notification item view models for parental-controls-unlocked events. The companion
 * emitter chains the repository's notification flow through an event filter and then a mapping
 * flow, which creates one new view model per matching event, all bound to the same Koin scope.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import live.bunch.model.AccountId
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import org.koin.core.scope.Scope
import kotlin.time.Duration

/**
 * Data class equality uses only scope, so two items built from the same scope compare equal.
 */
data class ParentalControlsUnlockedViewModelImpl(
    override val scope: Scope
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.ParentalControlsUnlockedViewModel {

    override val timeout: Duration = NotificationTimeout.SHORT

    override val pushId: Nothing? = null

    override val profileIds: List<AccountId> = emptyList()

    companion object {
        // The repository is resolved from Koin when emitter is called, not when the flow is
        // collected.
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> =
            ViewModelFlow(
                ParentalControlsUnlockedEventFlow(
                    scope.get<InAppNotificationRepository>()
                        .notifications
                ),
                scope
            ).filterNotNull()
    }
}
