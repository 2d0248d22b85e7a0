/*
 * Models the add-friend button for a single account by combining the repository's friendship flag
 * with its pending friend requests into one friend state. That state, together with the loading
 * flags of two executors, sets whether the add button is enabled or loading and whether the
 * reject-suggestion button shows. A tap on add reads the current state and either accepts the
 * incoming request or sends a new one. A tap on reject rejects the suggestion through the
 * repository.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.FriendRequestContext
import live.bunch.model.FriendState
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel

class AddFriendViewModelImpl(
    private val id: AccountId,
    private val friendRequestContext: suspend () -> FriendRequestContext,
    private val friendsRepository: FriendsRepository,
    asyncExecutorProvider: AsyncExecutorProvider,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
) : AddFriendsModalViewModel.AddFriendViewModel, PartyRoomViewModel.AddFriendViewModel {
    private val sendFriendRequestExecutor = asyncExecutorProvider.newExecutor(
        label = "sendFriendRequest",
        errorHandler = fallbackToDefaultErrorHandler(),
    )
    private val rejectFriendSuggestionExecutor = asyncExecutorProvider.newExecutor(
        label = "rejectFriendSuggestion",
        errorHandler = fallbackToDefaultErrorHandler(),
    )

    /**
     * Built lazily and cached, so every derived flow shares this one chain. When the account is
     * not a friend, the incoming list is checked first, so an id found in both lists yields
     * PENDING_WAITING_ON_ME.
     */
    override val friendState: Flow<FriendState> by lazy {
        friendsRepository.isFriend(id).flatMapLatest {
            if (it) flowOf(FriendState.FRIENDS) else friendsRepository.pendingFriendRequests
                .map { requests ->
                    when {
                        requests.waitingOnMeRequests.any { it.accountId == id } -> FriendState.PENDING_WAITING_ON_ME
                        requests.waitingOnThemRequests.any { it.accountId == id } -> FriendState.PENDING_WAITING_ON_THEM
                        else -> FriendState.NOT_FRIENDS
                    }
                }
        }
    }

    /**
     * True while either the send or the reject executor is running, so one tap blocks both
     * actions.
     */
    override val isAddButtonLoading: Flow<Boolean> =
        combine(
            listOf(sendFriendRequestExecutor.isLoading, rejectFriendSuggestionExecutor.isLoading),
        ) { loadings ->
            loadings.any { it }
        }

    /**
     * Each read of this getter builds a new combined flow over the cached state.
     */
    override val isAddButtonEnabled: Flow<Boolean>
        get() = friendState.combine(isAddButtonLoading) { state, isLoading ->
            when {
                // A running request disables the button whatever the state is.
                isLoading -> false
                else ->
                    when (state) {
                        // Already friends, or our own request is still waiting on them, so there
                        // is nothing to add.
                        FriendState.FRIENDS,
                        FriendState.PENDING_WAITING_ON_THEM,
                        -> false

                        FriendState.NOT_FRIENDS,
                        FriendState.PENDING_WAITING_ON_ME,
                        -> true
                    }
            }
        }

    /**
     * The suggestion can only be rejected while there is no friendship and no pending request
     * either way.
     */
    override val isRejectSuggestionButtonVisible: Flow<Boolean>
        get() = friendState.map { state -> state == FriendState.NOT_FRIENDS }

    override fun onAddButtonTapped() {
        hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
        sendFriendRequestExecutor.executeAsync {
            // The state is read when the executor runs, not when the tap happens.
            when (friendState.first()) {
                FriendState.PENDING_WAITING_ON_ME ->
                    friendsRepository.acceptFriendRequest(id)
                // The request context is fetched only on this path, and a failed response is
                // raised through requireSuccess.
                FriendState.NOT_FRIENDS ->
                    friendsRepository.sendFriendRequest(
                        accountId = id,
                        friendRequestContext = friendRequestContext(),
                    ).requireSuccess()
                // The enabled flag excludes these states, so reaching them here throws.
                FriendState.FRIENDS,
                FriendState.PENDING_WAITING_ON_THEM,
                ->
                    throw Exception("Should not be tappable")
                else -> {
                    // no-op
                }
            }
        }
    }

    /**
     * Unlike the add tap, this gives no haptic feedback.
     */
    override fun onRejectSuggestionButtonTapped() {
        rejectFriendSuggestionExecutor.executeAsync {
            friendsRepository.rejectFriendSuggestion(id).requireSuccess()
        }
    }
}
