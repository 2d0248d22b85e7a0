/*
 * Shows a single pending-friend-requests entry in the activity picker and decides when that
 * section is visible. One shared count flow joins the repository's pending requests with the last
 * time the banner was dismissed. The section's only item and its visibility check both read that
 * count. Dependencies come lazily from the Koin scope passed in.
 */
package live.bunch.viewmodel.activity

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

class PendingFriendRequestsSectionViewModelImpl(
    override val scope: Scope,
    private val isSearchFocused: Flow<Boolean>
) : SelectActivityViewModel.PendingFriendRequestsSectionViewModel,
    KoinScopeComponent,
    CollapsableListSectionViewModel<SelectActivityViewModel.ItemViewModel> {
    override val diffableKey: DiffableKey = DiffableKey("pending_friend_requests")

    private val friendsRepository: FriendsRepository by inject()
    private val notificationMetadataRepository: NotificationMetadataRepository by inject()
    private val coroutineScope: CoroutineScope by inject()

    // Counts incoming requests received after the banner was last dismissed.
    private val numPendingFriendRequests: SharedFlow<Int> by lazy {
        // Recomputes whenever either source emits, and the comparison is strict. For example,
        // waiting-on-me timestamps 10, 20 and 30 with a dismiss time of 20 give 1. shareIn with
        // replay 1 lets the item and isVisible share one upstream collection, and a new collector
        // gets the latest count. WhileSubscribed stops the upstream once nobody collects.
        combine(
            friendsRepository.pendingFriendRequests,
            notificationMetadataRepository.lastFriendRequestsBannerDismissTime
        ) { pendingFriendRequests, lastFriendRequestsBannerDismissTime ->
            pendingFriendRequests
                .waitingOnMeRequests
                // Before the banner was ever dismissed, every request waiting on me counts.
                .filter { lastFriendRequestsBannerDismissTime == null || it.requestTimestamp > lastFriendRequestsBannerDismissTime }
                .size
        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)
    }

    /**
     * Emits one list once, with a single item that shares this section's count flow. Each call
     * builds a new item view model.
     */
    override val items: Flow<List<SelectActivityViewModel.ItemViewModel>> get() {
        return flowOf(
            listOf(
                PendingFriendRequestsItemViewModelImpl(
                    scope = scope,
                    numPendingFriendRequests = numPendingFriendRequests
                )
            )
        )
    }

    /**
     * combine emits nothing until both the search-focus flow and the count have emitted. The
     * section is hidden while search is focused or when no requests are newer than the dismissal.
     */
    override val isVisible: Flow<Boolean> get() = combine(
        isSearchFocused,
        numPendingFriendRequests
    ) { isSearchFocused, numPendingFriendRequests ->
        !isSearchFocused && numPendingFriendRequests > 0
    }
}
