/*
 * Looks up the Cid for a chat in the background and publishes it through a state flow, sending
 * failures to error screens. Collaborators are injected from the given Koin scope. initializeCID
 * runs the lookup on the named executor. That executor's handler ignores cancellation or a closed
 * scope, offers the unable-to-chat screen when the remote user is not registered, and otherwise
 * shows a generic error, cancelling the navigation result in both cases.
 */
package live.bunch.viewmodel.chat

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

import live.bunch.chat.RemoteUserNotRegisteredException
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.chat.ChatCID
import live.bunch.model.chat.ChatId
import live.bunch.network.requireSuccess
import live.bunch.repository.chat.ChatRepository
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.dialogs.errors.GenericErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.profile.ProfileViewModelHelper

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ChatInitializer(
    private val chatId: ChatId,
    viewModelName: String,
    private val resultProducer: NavigationResultProducer<Unit>,
    override val scope: Scope
) : KoinScopeComponent {

    private val chatRepository: ChatRepository by inject()
    private val genericErrorNavigator: GenericErrorViewModel.Navigator by inject()
    private val unableToChatErrorNavigator: UnableToChatErrorViewModel.Navigator by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val profileViewModelHelper: ProfileViewModelHelper by inject()
    private val waveViewModelHelper: WaveViewModelHelper by inject()

    private val getCID = asyncExecutorProvider.newExecutor(
        "$viewModelName.GetCID",
        SimpleErrorHandler { throwable ->
            when {
                // Nothing is shown or cancelled here, so no error screen opens once the owning
                // scope has gone.
                throwable is CancellationException || scope.closed -> true
                throwable is RemoteUserNotRegisteredException -> {
                    handleRemoteUserNotRegistered()
                    // Runs only after handleRemoteUserNotRegistered returns, which includes
                    // waiting for the dialog and any wave.
                    resultProducer.cancel()
                    true
                }
                else -> {
                    genericErrorNavigator.navigateToGenericErrorSuspending(throwable.message)
                    resultProducer.cancel()
                    true
                }
            }
        }
    )

    private suspend fun handleRemoteUserNotRegistered() {
        // Only direct chats have one remote account; other chats show no dialog but the result is
        // still cancelled.
        if (chatId !is ChatId.Direct) return

        val remoteAccountId = chatId.remoteAccountId
        // first() reads the current display name once instead of following later changes.
        val remoteUserName = profileViewModelHelper.forAccountId(remoteAccountId).displayName.first()

        val navigationResult = unableToChatErrorNavigator.navigateToUnableToChatError(remoteUserName).value
        if (navigationResult == UnableToChatErrorViewModel.Result.WAVE) {
            // Joining holds back the result cancellation until the wave work finishes.
            waveViewModelHelper.onWaveTapped(remoteAccountId).join()
        }
    }

    /**
     * Stays null until a lookup succeeds; a failed lookup leaves it null.
     */
    val cid = MutableStateFlow<ChatCID?>(null)

    fun initializeCID() {
        getCID.executeAsync {
            cid.value = requireSuccess(chatRepository.getCidForChatId(chatId)).result
        }
    }
}
