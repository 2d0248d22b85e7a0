/*
 * Builds the friend requests section of the friends and chat list: one row plus a visibility flag,
 * both driven by a shared count of incoming requests. The count combines the pending requests with
 * the last banner dismiss time. Both come from repositories resolved through the Koin scope. The
 * count is shared in the injected coroutine scope, so the row and the visibility flag read one
 * upstream.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn

import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.notifications.NotificationMetadataRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class FriendRequestsSectionViewModelImpl(
    override val scope: Scope,
    private val searchTerm: Flow<String>
) : FriendsAndChatListViewModel.FriendRequestsSectionViewModel,
    CollapsableListSectionViewModel<FriendsAndChatListViewModel.ItemViewModel>,
    KoinScopeComponent {

    private val friendsRepository: FriendsRepository by inject()
    private val notificationMetadataRepository: NotificationMetadataRepository by inject()
    private val coroutineScope: CoroutineScope by inject()

    // Counts the incoming friend requests received after the banner was last dismissed.
    private val numPendingFriendRequests: SharedFlow<Int> by lazy {
        // Only requests strictly newer than the dismiss time count: timestamps 5, 7 and 9 with
        // dismiss time 7 give 1. Replay 1 hands the latest count to late collectors.
        // WhileSubscribed stops the combine once nothing collects it.
        combine(
            friendsRepository.pendingFriendRequests,
            notificationMetadataRepository.lastFriendRequestsBannerDismissTime
        ) { pendingFriendRequests, lastFriendRequestsBannerDismissTime ->
            pendingFriendRequests.waitingOnMeRequests
                .filter { lastFriendRequestsBannerDismissTime == null || it.requestTimestamp > lastFriendRequestsBannerDismissTime }
                .size
        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)
    }

    override val diffableKey = DiffableKey("friendRequests")

    override val items
        get() = flowOf(listOf(FriendRequestsItemViewModelImpl(scope, numPendingFriendRequests)))

    /**
     * Hidden while a non-blank search is entered, or when no new requests remain.
     */
    override val isVisible: Flow<Boolean>
        get() = combine(
            searchTerm,
            numPendingFriendRequests
        ) { searchTerm, numPendingFriendRequests ->
            searchTerm.isBlank() && numPendingFriendRequests > 0
        }
}
