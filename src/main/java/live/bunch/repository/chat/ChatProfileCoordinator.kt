/*
 * Keeps the chat service's profile in step with the signed-in user's profile once the app first
 * becomes active. The identity flow is switched to that identity's profile flow and combined with
 * the chat connection state. Each pair with a connected state and a non-null profile starts a push
 * through a dedicated executor. Pushes repeat on every reconnect or profile change, because
 * combine re-emits whenever either input changes.
 */
package live.bunch.repository.chat

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import live.bunch.chat.ChatController
import live.bunch.coroutines.cancelIfParentGetsCancelled
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.UserProfile
import live.bunch.network.requireSuccess
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.profile.UserProfileRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ChatProfileCoordinator :
    AppActiveDependency,
    KoinComponent {

    private val chatController: ChatController by inject()
    private val accountRepository: AccountRepository by inject()
    private val userProfileRepository: UserProfileRepository by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject(
        NON_TRACKING_ASYNC_OPERATIONS
    )
    private val scope: CoroutineScope by inject()

    private val logger = Logger.withTag("ChatProfileCoordinator")
    /**
     * Built once with the coordinator, so every push shares this named executor, and errors go to
     * the default fallback handler.
     */
    private val updateProfile: AsyncExecutorProvider.AsyncExecutor = asyncExecutorProvider.newExecutor(
        "ChatProfileCoordinator.UpdateProfile",
        fallbackToDefaultErrorHandler()
    )

    override fun onAppFirstBecameActive() {
        scope.launch {
            // Push the signed-in user's profile to chat whenever the connection is up
            combine(
                chatController.connectionState,
                accountRepository.identity
                    .flatMapLatest { identity ->
                        if (identity == null) {
                            // A null, so after sign-out combine drops the last profile it received
                            // and nothing is pushed until the next user's profile arrives.
                            flowOf<UserProfile?>(null)
                        } else {
                            // flatMapLatest drops the previous identity's profile flow when the
                            // identity changes, so an old user's profile can't arrive late.
                            userProfileRepository.profile(identity)
                        }
                    }
            ) { connectionState, profile ->
                connectionState to profile
            }.collectLatest { (connectionState, profile) ->
                if (connectionState != ChatController.ConnectionState.CONNECTED || profile == null) return@collectLatest
                val job = updateProfile.executeAsync {
                    logger.d { "Updating profile: $profile" }
                    chatController.setProfile(profile).requireSuccess()
                }
                job.cancelIfParentGetsCancelled()
            }
        }
    }
}
