package live.bunch.repository.chat

import live.bunch.chat.ChatController
import live.bunch.repository.REPOSITORY_WRAPPED_API
import org.koin.core.component.KoinComponent

/**
 * Hands the chat client its auth token: each time the client asks, a fresh one is fetched from the
 * account API.
 */
class ChatRepositoryHelper : KoinComponent {
    private val accountApi by lazy(AccountApiLookup(this, REPOSITORY_WRAPPED_API, null))

    val tokenProvider = ChatController.TokenProvider { accountApi.getChatToken() }
}
