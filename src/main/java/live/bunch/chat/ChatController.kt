package live.bunch.chat

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.UserProfile
import live.bunch.model.chat.ChatCID
import live.bunch.model.chat.ChatChannel
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.ChatImage
import live.bunch.model.chat.ChatMessage
import live.bunch.model.chat.ChatToken
import live.bunch.network.ApiResult

interface ChatController {

    /**
     * Supplies the chat auth token when it is needed.
     */
    fun interface TokenProvider {
        suspend fun getToken(): ApiResult<ChatToken>
    }

    enum class ConnectionState {
        /** The client is connected to the server. */
        CONNECTED,

        /** The client connection is being established. */
        CONNECTING,

        /**
         * The connection is closed/didn't start.
         */
        OFFLINE,
    }

    /**
     * Logs in as accountId; tokenProvider is asked for a token whenever the client needs one.
     */
    suspend fun connect(accountId: AccountId, tokenProvider: TokenProvider): ApiResult<Unit>

    suspend fun logout(): ApiResult<Unit>

    suspend fun disconnect(): ApiResult<Unit>

    /**
     * Emits CONNECTING, CONNECTED or OFFLINE as the client connection changes.
     */
    val connectionState: Flow<ConnectionState>

    val channels: Flow<List<ChatChannel>>

    val addedMessages: Flow<ChatMessage>

    /**
     * Returns a controller for one conversation; nothing is created until initialize is called.
     */
    fun channel(chatId: ChatId): ChannelController

    suspend fun setProfile(profile: UserProfile): ApiResult<Unit>

    /**
     * Controls a single conversation - group, club or DM.
     */
    interface ChannelController {
        // Returns the channel's CID, creating a direct channel on the server if needed.
        suspend fun initialize(): ApiResult<ChatCID>

        // Runs initialize first, so it can fail for the same reasons.
        suspend fun clearHistory(): ApiResult<Unit>

        // Runs initialize first; the image, when given, goes along as an attachment.
        suspend fun sendMessage(text: String, image: ChatImage?): ApiResult<Unit>
    }

}
