package live.bunch.repository.chat

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.chat.ChatCID
import live.bunch.model.chat.ChatChannel
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.ChatImage
import live.bunch.model.chat.ChatMessage
import live.bunch.model.chat.Group
import live.bunch.model.chat.GroupId
import live.bunch.model.chat.GroupMember
import live.bunch.model.clubs.ClubId
import live.bunch.network.ApiResult

/**
 * The signed-in user's conversations (direct, group and club chats) and the group operations on
 * them.
 */
interface ChatRepository {
    val channels: Flow<List<ChatChannel>>

    /** Number of conversations with at least one unread message. */
    val channelUnreadCount: Flow<Int>

    /** Unread messages over all conversations. */
    val messageUnreadCount: Flow<Int>

    fun unreadCount(chatId: ChatId): Flow<Int>

    fun mostRecentMessage(chatId: ChatId): Flow<ChatMessage?>

    /** Null while the chat is not among the channels, and always for a direct chat. */
    fun group(chatId: ChatId): Flow<Group?>

    /** The club's chat groups. */
    fun group(clubId: ClubId): Flow<List<Group>?>

    fun groupMembers(groupId: GroupId): Flow<List<GroupMember>?>

    suspend fun getCidForChatId(chatId: ChatId): ApiResult<ChatCID>

    suspend fun sendMessage(chatId: ChatId, text: String, image: ChatImage?): ApiResult<Unit>

    suspend fun clearChatHistory(chatId: ChatId): ApiResult<Unit>

    suspend fun createGroup(members: List<AccountId>): ApiResult<Group>

    suspend fun addFriendsToGroup(groupId: GroupId, members: List<AccountId>): ApiResult<Unit>

    suspend fun removeGroupMembers(groupId: GroupId, members: List<AccountId>): ApiResult<Unit>

    suspend fun leaveGroup(groupId: GroupId): ApiResult<Unit>

    suspend fun updateGroupName(groupId: GroupId, name: String): ApiResult<Unit>
}
