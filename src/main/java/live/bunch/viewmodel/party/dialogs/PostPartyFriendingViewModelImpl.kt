/*
 * Drives the post-party friend-suggestion dialog. One shared set of selected account ids starts
 * with every suggested account. Each item reads its own selection from that set and toggles itself
 * in it. Tapping add sends a request for each id selected at that moment, through an executor
 * whose loading state is exposed, and then produces the navigation result.
 */
package live.bunch.viewmodel.party.dialogs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.FriendRequestContext
import live.bunch.network.requireSuccess
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.profile.ProfileViewModelHelper

class PostPartyFriendingViewModelImpl(
    asyncExecutorProvider: AsyncExecutorProvider,
    private val accountIds: List<AccountId>,
    private val friendsRepository: FriendsRepository,
    private val userProfileRepository: UserProfileRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val resultProducer: NavigationResultProducer<Unit>,
    private val scope: CoroutineScope,
) : PostPartyFriendingViewModel {
    /**
     * Every suggestion starts selected, and duplicate ids in accountIds collapse to one entry.
     */
    private val selectedIds = MutableStateFlow<Set<AccountId>>(accountIds.toSet())
    private val sendFriendRequestExecutor = asyncExecutorProvider.newExecutor(
        "sendFriendRequestsFromSuggested",
        fallbackToDefaultErrorHandler(),
    )
    override val isLoading: Flow<Boolean> = sendFriendRequestExecutor.isLoading

    /**
     * Each read builds new item objects, but they all share selectedIds, so the selection
     * survives.
     */
    override val suggestedFriends
        get() = flowOf(accountIds.map { SuggestedFriendViewModelImpl(it) })

    override fun onAddFriendsTapped() {
      sendFriendRequestExecutor.executeAsync {
        selectedIds.value.forEach {
            requireSuccess(
                friendsRepository.sendFriendRequest(
                    it,
                    FriendRequestContext.FRIEND_SUGGESTION_POST_PARTY,
                ),
            )
        }
        // This is reached only if every request in the loop returned without throwing; an
        // exception skips the remaining ids and the result.
        resultProducer.produce(Unit)
      }
    }

    inner class SuggestedFriendViewModelImpl(
        val accountId: AccountId,
    ) : PostPartyFriendingViewModel.SuggestedFriendViewModel {
        /**
         * The helper is called on the first read of username, displayName or profilePicture, and
         * that value is reused for this item.
         */
        private val profile by lazy {
            profileViewModelHelper.forAccountId(accountId)
        }

        /**
         * With selectedIds set to {A, B}, item A emits true and item C emits false.
         */
        override val isSelected = selectedIds.map { it.contains(accountId) }
        override val username
            get() = profile.username
        override val displayName
            get() = profile.displayName
        override val profilePicture
            get() = profile.profilePicture

        /**
         * Tapping A on {A, B} emits {B}; tapping again restores {A, B}.
         */
        override fun onSuggestedFriendTapped(): Unit = with(selectedIds) {
            val current = value
            tryEmit(
                if (current.contains(accountId)) {
                    current - accountId
                } else {
                    current + accountId
                },
            )
        }
    }
}
