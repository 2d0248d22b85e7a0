/*
 * The party room's friends tab: its badge counts the unread chats, and a tap opens the my-party
 * module with the friends list.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.repository.chat.ChatRepository
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class FriendsTabBarItemViewModelImpl(
    override val scope: Scope,
) : PartyRoomViewModel.FriendsTabBarItemViewModel, KoinScopeComponent {

    private val chatRepository: ChatRepository by inject()
    private val myPartyNavigator: MyPartyModuleViewModel.Navigator by inject()

    override val badge: Flow<PartyRoomViewModel.TabBarItemViewModel.Badge?>
        get() = chatRepository.channelUnreadCount.map { count ->
            if (count > 0) PartyRoomViewModel.TabBarItemViewModel.Badge(count, PartyRoomViewModel.TabBarItemViewModel.BadgeStyle.UNACTIONED_ITEMS) else null
        }

    override fun onItemTapped() {
        myPartyNavigator.navigateToMyParty()
    }
}
