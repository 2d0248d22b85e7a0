/*
 * Holds defaults shared by chat sections: a fixed diff key, a hidden new-chat button with a no-op
 * tap, and factories that build each chat item type in the section's Koin scope.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import live.bunch.model.chat.ChatId
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

abstract class ChatsSectionViewModelImpl(
    override val scope: Scope
) : FriendsAndChatListViewModel.ChatsSectionViewModel,
    CollapsableListSectionViewModel<FriendsAndChatListViewModel.ItemViewModel>,
    KoinScopeComponent {

    /**
     * The key is a constant, so every subclass diffs as the same section.
     */
    override val diffableKey: DiffableKey =
        DiffableKey("chatsSection")

    override fun onNewChatTapped() {}

    /**
     * A subclass that shows the button overrides both this and onNewChatTapped, as
     * AllChatsSectionViewModelImpl does.
     */
    override val isNewChatButtonVisible: Flow<Boolean> = flowOf(false)

    protected fun createDirectChatItem(chatId: ChatId.Direct) =
        DirectChatItemViewModelImpl(chatId, scope)

    protected fun createGroupChatItem(chatId: ChatId.Group) =
        GroupChatItemViewModelImpl(chatId, scope)

    protected fun createClubChatItem(chatId: ChatId.Club) =
        ClubChatItemViewModelImpl(chatId, scope)
}
