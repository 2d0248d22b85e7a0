/*
 * Turns account-reported events from the in-app notification repository into notification item
 * view models, one per event. Each item shows the reported account as its only profile and uses a
 * short timeout.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout

import org.koin.core.scope.Scope

class AccountReportedViewModelImpl(
    override val scope: Scope,
    private val accountId: AccountId
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.AccountReportedViewModel {

    /**
     * No push id is attached to this kind of notification.
     */
    override val pushId: Nothing? = null
    override val timeout: Duration = NotificationTimeout.SHORT
    override val profileIds: List<AccountId> = listOf(accountId)

    override fun equals(other: Any?): Boolean {
        // Null or an object of any other class is never equal; otherwise only the account id is
        // compared, not the scope.
        val that = other as? AccountReportedViewModelImpl ?: return false
        return this.accountId == that.accountId
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    companion object {

        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            // The repository is looked up in the given Koin scope on each call. Events of other
            // types are dropped, and every item created gets that same scope.
            return scope.get<InAppNotificationRepository>()
                .notifications
                .filterIsInstance<InAppNotificationEvent.AccountReported>()
                .map { AccountReportedViewModelImpl(scope, it.accountId) }
                .filterNotNull()
        }
    }
}
