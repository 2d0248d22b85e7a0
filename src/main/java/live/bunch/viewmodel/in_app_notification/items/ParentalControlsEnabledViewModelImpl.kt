package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

import live.bunch.model.AccountId
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout

import org.koin.core.scope.Scope

data class ParentalControlsEnabledViewModelImpl(
    override val scope: Scope,
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.ParentalControlsEnabledViewModel {

    companion object {

        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {

            val flow = scope.get<InAppNotificationRepository>().notifications
            // Order matters: ParentalControlsEnabledEventFlow must wrap the source first, because
            // ParentalControlsCollector casts every event it gets. filterNotNull narrows the
            // nullable element type to the non-null return type.
            return ParentalControlsFlow(ParentalControlsEnabledEventFlow(flow), scope)
                .filterNotNull()
        }
    }

    /**
     * Equality of this data class rests on scope alone, so two notifications built from the same
     * scope compare equal.
     */
    override val timeout = NotificationTimeout.SHORT

    override val pushId = null

    override val profileIds = emptyList<AccountId>()
}
