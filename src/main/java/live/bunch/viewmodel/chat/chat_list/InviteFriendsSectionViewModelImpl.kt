/*
 * Section that holds exactly one invite-friends item; its items flow emits that single-item list
 * once and then completes.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

internal class InviteFriendsSectionViewModelImpl(override val scope: Scope) : ChatListViewModel.InviteFriendsSectionViewModel, KoinScopeComponent {

    override val diffableKey: DiffableKey = DiffableKey("inviteFriends")

    /**
     * The item is created once, when the section is built, so every collector receives the same
     * instance.
     */
    override val items: Flow<List<InviteFriendsItemViewModelImpl>> =
        flowOf(listOf(InviteFriendsItemViewModelImpl(scope)))
}
