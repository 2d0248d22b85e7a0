/*
 * Base class for chats sections that supplies a fixed diffable key and factory methods for direct,
 * group and club chat item view models, each built with this section's Koin scope so the items
 * resolve their dependencies from it.
 */
package live.bunch.viewmodel.chat.chat_list

import live.bunch.model.chat.ChatId
import live.bunch.model.chat.Group
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

abstract class ChatsSectionViewModelImpl(override val scope: Scope) : ChatListViewModel.ChatsSectionViewModel, KoinScopeComponent {

    /**
     * The same key is used for every instance and for any subclass that does not override it.
     */
    override val diffableKey: DiffableKey = DiffableKey("chatsSection")

    protected fun createDirectChatItem(chatId: ChatId.Direct): DirectChatItemViewModelImpl =
        DirectChatItemViewModelImpl(chatId, scope)

    protected fun createGroupChatItem(chatId: ChatId.Group, group: Group): GroupChatItemViewModelImpl =
        GroupChatItemViewModelImpl(chatId, group, scope)

    protected fun createClubChatItem(chatId: ChatId.Club): ClubChatItemViewModelImpl =
        ClubChatItemViewModelImpl(chatId, scope)
}
