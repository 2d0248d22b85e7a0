/*
 * Turns the notification repository's event stream into in-app notification items for joining a
 * space with friends. Events first pass through InAppEventFlow, whose collector drops any event
 * that is not JoinedSpaceWithFriends, then through ViewModelFlow, whose collector casts each event
 * and wraps its account ids and more-friends flag in a new view model sharing the given Koin
 * scope. The view model combines each account's display name flow into one list, and its equality
 * depends on the account ids alone.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import org.koin.core.scope.Scope

class JoinedSpaceWithFriendsViewModelImpl(
    override val scope: Scope,
    private val accountIds: List<AccountId>,
    private val hasMoreFriends: Boolean,
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.JoinedSpaceWithFriendsViewModel {

    /**
     * Declared as Nothing?, so this item never carries a push id.
     */
    override val pushId: Nothing? = null

    override val timeout = NotificationTimeout.SHORT

    override val profileIds: List<AccountId> = accountIds

    /**
     * With no ids, one empty list is emitted directly instead of combining zero flows, and no null
     * marker is added even if hasMoreFriends is true. For example, ids [a, b] with hasMoreFriends
     * true give [nameA, nameB, null].
     */
    override val displayNames: Flow<List<String?>>
        get() = if (accountIds.isEmpty()) flowOf(emptyList())
        else combine(accountIds.map {
            profileViewModelHelper.forAccountId(it).displayName
        }) {
            // a trailing null entry stands for the further friends
            if (hasMoreFriends) it.toList() + listOf(null) else it.toList()
        }

    /**
     * hasMoreFriends and scope are ignored, so items with the same ids but different flags compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is JoinedSpaceWithFriendsViewModelImpl) return false
        return accountIds == other.accountIds
    }

    override fun hashCode(): Int {
        return accountIds.hashCode()
    }

    companion object {
        /**
         * The type filter must run before ViewModelFlow, because ViewModelCollector casts every
         * event it receives.
         */
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            return InAppEventFlow(
                scope.get<InAppNotificationRepository>().notifications,
            ).asViewModelFlow(scope).filterNotNull()
        }

        private fun Flow<InAppNotificationEvent>.asViewModelFlow(scope: Scope) =
            ViewModelFlow(this, scope)

        private class InAppEventFlow(
            private val flow: Flow<InAppNotificationEvent>,
        ) : Flow<InAppNotificationEvent> {
            override suspend fun collect(collector: FlowCollector<InAppNotificationEvent>) {
                flow.collect(JoinedEventCollector(collector))
            }
        }

        private class JoinedEventCollector(
            private val collector: FlowCollector<InAppNotificationEvent>,
        ) : FlowCollector<InAppNotificationEvent> {
            override suspend fun emit(value: InAppNotificationEvent) {
                // Events of other kinds are dropped here rather than forwarded.
                if (value !is InAppNotificationEvent.JoinedSpaceWithFriends) return
                collector.emit(value)
            }
        }

        private class ViewModelFlow(
            private val flow: Flow<InAppNotificationEvent>,
            private val scope: Scope,
        ) : Flow<InAppNotificationItemViewModelImpl> {
            override suspend fun collect(collector: FlowCollector<InAppNotificationItemViewModelImpl>) {
                flow.collect(ViewModelCollector(collector, scope))
            }
        }

        private class ViewModelCollector(
            private val collector: FlowCollector<InAppNotificationItemViewModelImpl>,
            private val scope: Scope,
        ) : FlowCollector<InAppNotificationEvent> {

            override suspend fun emit(value: InAppNotificationEvent) {
                value.let {
                    // This cast holds only because JoinedEventCollector filtered upstream; an
                    // unfiltered flow would throw ClassCastException here.
                    it as InAppNotificationEvent.JoinedSpaceWithFriends
                    collector.emit(JoinedSpaceWithFriendsViewModelImpl(
                        scope,
                        it.accountIds,
                        it.hasMoreFriends,
                    ))
                }
            }
        }
    }
}
