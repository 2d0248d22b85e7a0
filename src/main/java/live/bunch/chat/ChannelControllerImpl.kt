/*
 * Drives one conversation for a ChatId. initialize resolves the channel's CID, and clearHistory
 * and sendMessage call it first, then address the channel client by that CID. For a direct chat,
 * initialize creates the channel on the server through the shared client flow and keeps it in a
 * state flow, so later calls return the stored CID at once. Group and club CIDs are built locally
 * from the channel type and group ID on every call.
 */
package live.bunch.chat

import co.touchlab.kermit.Logger
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.models.Attachment
import io.getstream.chat.android.client.models.Channel
import io.getstream.chat.android.client.models.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import live.bunch.model.chat.ChatCID
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.ChatImage
import live.bunch.network.ApiResult
import live.bunch.network.apiFailure
import live.bunch.network.apiSuccess

internal class ChannelControllerImpl(
    private val client: Flow<ChatClient>,
    private val chatId: ChatId,
) : ChatController.ChannelController {
    private val logger = Logger.withTag("ChannelController")

    /**
     * Holds the created direct channel; it stays null for group and club chats, which initialize
     * does not store.
     */
    private val channel = MutableStateFlow<Channel?>(null)

    override suspend fun initialize(): ApiResult<ChatCID> {
        val existingChannel = channel.value
        if (existingChannel != null) {
            return apiSuccess(ChatCID(existingChannel.cid))
        }

        val c = client.first()

        return when (chatId) {
            is ChatId.Direct -> {

                // A direct channel needs the signed-in user as a member, so without a current user
                // it fails before any network call.
                val currentUserId = c.getCurrentUser()?.id
                    ?: return apiFailure(IllegalStateException("Not connected"))

                val createChannelCall = c.createChannel(
                    channelType = "messaging",
                    channelId = "", // empty ID lets the server derive it from the members
                    memberIds = listOf(chatId.remoteAccountId.rawValue, currentUserId),
                    extraData = mapOf(),
                )

                // Only a successful creation is stored, so after a failure the next call tries to
                // create the channel again.
                val result = createChannelCall.toApiResultCoroutine()
                if (result is ApiResult.Success) {
                    channel.value = result.result
                } else if (result is ApiResult.Failure) {
                    logger.e(result.reason) { "Failed to create channel" }
                }
                result.map { ChatCID(it.cid) }
            }

            is ChatId.Group -> apiSuccess(
                ChatCID(c.channel("group-chat", chatId.groupId.rawValue).cid)
            )

            is ChatId.Club -> apiSuccess(
                ChatCID(c.channel("club-chat", chatId.groupId.rawValue).cid)
            )
        }

    }

    /**
     * The correct way to clear a chat history.
     */
    override suspend fun clearHistory(): ApiResult<Unit> = initialize().andThen { chatCid ->
        val c = client.first().channel(chatCid.rawValue)
        // Hidden channels drop out of the list query, which filters on hidden being false. Group
        // and club chats are shown again so they stay listed, while a cleared direct chat leaves
        // the list.
        when (chatId) {
            is ChatId.Direct -> {
                // Hide the channel and clear its history.
                c.hide(clearHistory = true).toApiResultCoroutine()
            }
            is ChatId.Group, is ChatId.Club -> {
                // Hide the channel with its history cleared, then show it again.
                c.hide(clearHistory = true)
                    .toApiResultCoroutine()
                    .andThen {
                        c.show().toApiResultCoroutine()
                    }
            }
        }
    }

    /**
     * The image is attached by its URL path and MIME type string; the sent message is dropped from
     * the result, leaving only success or failure.
     */
    override suspend fun sendMessage(text: String, image: ChatImage?): ApiResult<Unit> = initialize().andThen { chatCid ->
        val attachments = listOfNotNull(
            image?.let { Attachment(type = "image", imageUrl = it.url.path, mimeType = it.mimeType.toString()) }
        )
        val message = Message(text = text, attachments = attachments.toMutableList())
        client.first().channel(chatCid.rawValue).sendMessage(message).toApiResultCoroutine().toUnit()
    }
}
