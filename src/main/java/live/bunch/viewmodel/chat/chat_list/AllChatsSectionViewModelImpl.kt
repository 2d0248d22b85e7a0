/*
 * Builds the chat section's items from every channel in the chat repository, in repository order.
 * Each channel becomes a direct, group or club item according to its chat id, using item builders
 * inherited from ChatsSectionViewModelImpl.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.model.chat.ChatId
import live.bunch.repository.chat.ChatRepository
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class AllChatsSectionViewModelImpl(
    override val scope: Scope
) : ChatsSectionViewModelImpl(scope) {
    /**
     * Resolved lazily through Koin from the scope passed to the constructor.
     */
    private val chatRepository by inject<ChatRepository>()

    /**
     * A getter, so each read builds a new mapped flow over the repository channels rather than
     * sharing one.
     */
    override val items: Flow<List<ChatListViewModel.ChatListItemViewModel>> get() =
        chatRepository.channels.map { channels ->
            channels.map { channel ->
                when (val chatId = channel.chatId) {
                    is ChatId.Direct -> createDirectChatItem(chatId)
                    is ChatId.Group -> createGroupChatItem(chatId, channel.group!!)
                    is ChatId.Club -> createClubChatItem(chatId)
                }
            }
        }
}
