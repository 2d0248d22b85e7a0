/*
 * Builds the collapsible "suggested friends" section of the notifications module. Each suggested
 * account id from the friends repository becomes an item view model, and only the first
 * visibleItemCount of them are emitted. When some suggestions are hidden, a single "see more" item
 * is appended. That item gets this same visibleItemCount flow and a step of 3, so raising the
 * count through it re-trims the current list.
 */
package live.bunch.viewmodel.party.modules.notifications.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import live.bunch.viewmodel.party.modules.notifications.items.SeeMoreItemViewModelImpl
import live.bunch.viewmodel.party.modules.notifications.items.SuggestedFriendItemViewModelImpl

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class SuggestedFriendsSectionViewModelImpl(
    override val scope: Scope
) : NotificationsModuleViewModel.SuggestedFriendsSectionViewModel, CollapsableListSectionViewModel<NotificationsModuleViewModel.NotificationItemViewModel>, KoinScopeComponent {
    companion object;

    override val diffableKey = DiffableKey(rawValue = "suggested_friends")

    private val friendsRepository: FriendsRepository by inject()

    /**
     * Starts at 3 and can be changed from outside this class; every change re-emits the list from
     * getItems.
     */
    val visibleItemCount = MutableStateFlow(value = 3)

    /**
     * Lazy, so the same instance is appended on every emission, and it is only built once
     * something is hidden.
     */
    val seeMoreItem by lazy { createSeeMoreItem() }

    override val items: Flow<List<NotificationsModuleViewModel.NotificationItemViewModel>> get() {
        return friendsRepository
            .getSuggestedFriends()
            .map { suggestedFriendIds ->
                suggestedFriendIds.map { friendId -> createSuggestedFriendItem(friendId = friendId) }
            }.flatMapLatest { suggestedFriendItemViewModels ->
                visibleItemCount.map { visibleCount ->
                    suggestedFriendItemViewModels
                        .take(n = visibleCount)
                        .let { items ->
                            // Append the "see more" entry when some suggestions are hidden
                            if (suggestedFriendItemViewModels.size > items.size) {
                                items + listOf(seeMoreItem)
                            } else {
                                items
                            }
                        }
                }
            }
    }

    /**
     * Calls getItems again, building its own chain; it is non-empty whenever any suggestion
     * exists, since a hidden suggestion still adds see more.
     */
    override val isVisible: Flow<Boolean> get() = items.map { it.isNotEmpty() }

    fun createSuggestedFriendItem(friendId: AccountId): NotificationsModuleViewModel.NotificationItemViewModel {
        return SuggestedFriendItemViewModelImpl(accountId = friendId, scope = scope)
    }

    private fun createSeeMoreItem(): NotificationsModuleViewModel.SeeMoreItemViewModel {
        return SeeMoreItemViewModelImpl(
            items = friendsRepository.getSuggestedFriends(),
            pageSize = 3,
            visibleItemCount = visibleItemCount
        )
    }
}
