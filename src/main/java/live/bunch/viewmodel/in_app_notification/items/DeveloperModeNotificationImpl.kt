/*
 * Turns the development-mode setting into in-app notification items. The companion emitter gets
 * SettingsRepository from the given Koin scope and skips false values. It builds a new item for
 * each true value. Every item has a short timeout, no push id and no profile ids. Equality treats
 * any two instances as equal.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import live.bunch.model.AccountId
import live.bunch.repository.settings.SettingsRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import org.koin.core.scope.Scope

class DeveloperModeNotificationImpl(
    override val scope: Scope
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.DeveloperOptionsEnabledViewModel {
    override val timeout: Duration = NotificationTimeout.SHORT
    override val pushId = null
    override val profileIds: List<AccountId> = emptyList()

    // All instances are interchangeable.
    override fun equals(other: Any?): Boolean = other is DeveloperModeNotificationImpl

    override fun hashCode(): Int = super.hashCode()

    companion object {
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            // Each true emission yields a new item, repeated true values included, while false
            // emissions yield nothing.
            return scope.get<SettingsRepository>().isDevelopmentModeEnabled()
                .filter { it }
                .map { DeveloperModeNotificationImpl(scope) }
        }
    }
}
