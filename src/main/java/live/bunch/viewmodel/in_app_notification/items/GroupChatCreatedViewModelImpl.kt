/*
 * Defines the item view model for a group-chat-created notification and builds the flow that
 * produces it: repository notifications are filtered to group-chat-created events, then each
 * becomes a new item.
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

class GroupChatCreatedViewModelImpl(
    override val scope: Scope
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.GroupChatCreatedViewModel {

    /**
     * This notification has no push identifier and names no profiles.
     */
    override val pushId: Nothing? = null
    override val profileIds: List<AccountId> = emptyList()
    override val timeout: Duration = NotificationTimeout.SHORT

    override fun equals(other: Any?): Boolean {
        // Every instance equals every other, since the item carries no event data.
        return other is GroupChatCreatedViewModelImpl
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    companion object {
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            // Resolved from the scope on each call; Koin's get throws if no repository is defined.
            val repository: InAppNotificationRepository = scope.get()
            return GroupChatCreatedItemFlow(GroupChatCreatedEventFlow(repository.notifications), scope)
                .filterNotNull()
        }
    }
}
