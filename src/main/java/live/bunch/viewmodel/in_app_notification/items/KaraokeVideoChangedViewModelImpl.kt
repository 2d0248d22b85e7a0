/*
 * Builds in-app notification items telling the user that someone else picked a karaoke video or
 * ended karaoke. The companion emitter passes the repository's notification events through
 * ActivitySelectionChangedFlow and then KaraokeChangeFlow, and drops the nulls, so only items
 * worth showing reach the consumer. Each item holds the acting account and the change type.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import live.bunch.model.AccountId
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.CollapseGroups
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.scope.Scope

class KaraokeVideoChangedViewModelImpl(
    override val scope: Scope,
    override val changeType: InAppNotificationViewModel.KaraokeVideoChangedViewModel.ChangeType,
    private val accountId: AccountId,
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.KaraokeVideoChangedViewModel {

    override val pushId = null
    override val timeout = NotificationTimeout.SHORT
    /**
     * The only profile shown is the account that made the change.
     */
    override val profileIds = listOf(accountId)
    override val collapseGroup: DiffableKey = CollapseGroups.ACTIVITY_CHANGE
    /**
     * A getter, so the name is looked up through the profile helper on every read rather than
     * fixed at construction.
     */
    override val displayName get() = profileViewModelHelper.forAccountId(accountId).displayName

    companion object {
        fun emitter(
            scope: Scope,
        ): Flow<InAppNotificationItemViewModelImpl> {
            val notifications = scope.get<InAppNotificationRepository>().notifications
            // Keep only activity selection changes, then map them to karaoke notifications (null when not shown)
            val selectionChangedFlow = ActivitySelectionChangedFlow(notifications)
            return KaraokeChangeFlow(selectionChangedFlow, scope).filterNotNull()
        }
    }
}
