/*
 * Builds the unfiltered chats section. Each repository channel becomes a direct, group or club
 * item, and the add-more-friends item is appended after them. The section hides while a search
 * term is entered, and a new-chat tap signals the owner through a shared flow.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.model.chat.ChatId
import live.bunch.repository.chat.ChatRepository

import org.koin.core.component.inject
import org.koin.core.scope.Scope

class AllChatsSectionViewModelImpl(
    override val scope: Scope,
    private val searchTerm: Flow<String>,
    private val onCreateChat: MutableSharedFlow<Unit>
) : ChatsSectionViewModelImpl(scope) {

    private val chatRepository: ChatRepository by inject()
    /**
     * Lazy and cached, so every emission ends with the same item instance.
     */
    private val addMoreFriendsItem by lazy { AddMoreFriendsItemViewModelImpl(scope) }

    /**
     * The when is exhaustive over ChatId, so a new subtype must get an item here; two channels
     * emit three items.
     */
    override val items: Flow<List<FriendsAndChatListViewModel.ItemViewModel>> get() =
        chatRepository.channels
            .map { it.map { channel ->
                when (val chatId = channel.chatId) {
                    is ChatId.Direct -> createDirectChatItem(chatId)
                    is ChatId.Group -> createGroupChatItem(chatId)
                    is ChatId.Club -> createClubChatItem(chatId)
                }
            } + addMoreFriendsItem
            }

    // The section is only shown while no search term is entered
    override val isVisible: Flow<Boolean>
        get() = searchTerm.map { it.isBlank() }

    override val isNewChatButtonVisible: Flow<Boolean>
        get() = flowOf(true)

    override fun onNewChatTapped() {
        // tryEmit sends without suspending, so delivery depends on how the owner configured the
        // shared flow.
        onCreateChat.tryEmit(Unit)
    }
}
