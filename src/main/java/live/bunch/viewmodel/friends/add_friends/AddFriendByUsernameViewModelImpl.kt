/*
 * Backs a form for sending a friend request by username. The editable username is a state flow
 * seeded from an optional prefilled value. The send button is enabled while that text is non-empty
 * and shows loading while the executor runs. Sending lowercases the name, asks the friends
 * repository to send the request, then reports a navigation result; cancelling cancels that result
 * instead.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.network.requireSuccess
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class AddFriendByUsernameViewModelImpl(
    private val prefilledUsername: String?,
    override val scope: Scope
) : AddFriendByUsernameViewModel, KoinScopeComponent {

    private val resultProducer: NavigationResultProducer<Unit> by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val friendsRepository: FriendsRepository by inject()
    private val userProfileRepository: UserProfileRepository by inject()

    private var requestUsername = MutableStateFlow<String?>(null)

    /**
     * Errors raised inside blocks run by this executor go to the default error handler.
     */
    private val addFriendExecutor = asyncExecutorProvider.newExecutor(
        label = "AddFriendByUsername",
        errorHandler = fallbackToDefaultErrorHandler()
    )

    /**
     * A null prefill becomes an empty string, so the send button starts disabled.
     */
    override val username = MutableStateFlow(prefilledUsername ?: "")

    override val isSendButtonLoading = addFriendExecutor.isLoading
    override val isSendButtonEnabled = username.map { it.isNotEmpty() }

    override fun onUsernameChanged(username: String) {
        this.username.value = username
    }

    override fun onSendFriendRequestTapped() {
        addFriendExecutor.executeAsync {
            // Only the sent copy is lowercased, so "Alice" is sent as "alice" while the field
            // keeps "Alice".
            val requestedUsername = username.value.lowercase()
            requestUsername.value = requestedUsername

            val result = friendsRepository.sendFriendRequest(
                username = requestedUsername
            )

            result.requireSuccess()

            // Signals the waiting caller with a Unit result once the request has been sent.
            resultProducer.produce(Unit)
        }
    }

    override fun onCancelTapped() {
        resultProducer.cancel()
    }
}
