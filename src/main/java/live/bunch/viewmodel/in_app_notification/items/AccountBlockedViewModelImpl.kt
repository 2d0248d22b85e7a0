/*
 * Turns account-blocked events from the notification repository into in-app notification items
 * that show the blocked account's profile name. The companion's emitter filters the repository
 * stream, and each item looks up its profile once when it is built.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout

import org.koin.core.scope.Scope

internal class AccountBlockedViewModelImpl(
    override val scope: Scope,
    private val accountId: AccountId
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.AccountBlockedViewModel {
    companion object {
        /**
         * The flow is cold, so each collector starts its own collection of the repository's
         * notifications, and events of other types are dropped.
         */
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> =
            scope.get<InAppNotificationRepository>()
                .notifications.run {
                flow {
                    collect { event ->
                        if (event is InAppNotificationEvent.AccountBlocked) {
                            // Each matching event makes a new item, so repeated events for one
                            // account give separate items that compare equal.
                            emit(AccountBlockedViewModelImpl(scope, event.accountId))
                        }
                    }
                }
            }
    }

    override val pushId: Nothing? = null
    override val timeout: Duration = NotificationTimeout.SHORT
    /**
     * Holds only the blocked account, e.g. one id A gives [A].
     */
    override val profileIds = listOf(accountId)

    /**
     * Looked up once at construction; displayName reads from this held profile.
     */
    private val profile = profileViewModelHelper.forAccountId(accountId)

    /**
     * Only the account id decides equality, so two items for the same account are equal whatever
     * else differs.
     */
    override fun equals(other: Any?) =
        other is AccountBlockedViewModelImpl &&
                accountId == other.accountId

    override fun hashCode() =
        super.hashCode()

    override val displayName
        get() = profile.displayName
}
