/*
 * Defines the knock-sent in-app notification item and the flow that produces these items from the
 * repository's notification events. The emitter wraps the repository flow in KnockSentEventFlow to
 * keep only KnockSent events, then in KnockSentItemFlow to build a KnockSentImpl for each one.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import live.bunch.model.AccountId
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import org.koin.core.scope.Scope

class KnockSentImpl(
    override val scope: Scope,
) : InAppNotificationViewModel.KnockSentViewModel,
    InAppNotificationItemViewModelImpl() {
    override val timeout: Duration = NotificationTimeout.SHORT
    /**
     * Knock-sent items carry no push id and no profile ids.
     */
    override val pushId: Nothing? = null
    override val profileIds: List<AccountId> = emptyList()

    companion object {
        // Turns every knock-sent event into a notification item.
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            // The repository is resolved from the Koin scope on each emitter call.
            val repository = scope.get<InAppNotificationRepository>()

            return KnockSentItemFlow(
                KnockSentEventFlow(repository.notifications),
                scope,
            ).filterNotNull()
        }
    }

    /**
     * Any two KnockSentImpl instances are equal, whatever scope each holds.
     */
    override fun equals(other: Any?): Boolean {
        return other is KnockSentImpl
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
