/*
 * Backs the friends and chat entry of the tab bar. Its badge counts the conversations with unread
 * messages; a tap asks the main navigation to switch to the friends and chat tab.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import live.bunch.repository.chat.ChatRepository
import live.bunch.viewmodel.main_navigation.MainNavigationViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

open class FriendsItemViewModelImpl(
    override val scope: Scope,
    override val isSelected: Flow<Boolean> = flowOf(false),
) : TabBarViewModel.FriendsItemViewModel, KoinScopeComponent {
    private val chatRepository by inject<ChatRepository>()
    private val mainNavigationNavigator by inject<MainNavigationViewModel.Navigator>()

    override val badge: Flow<TabBarViewModel.ItemViewModel.Badge?>
        get() = chatRepository.channelUnreadCount.map { count ->
            if (count > 0) {
                TabBarViewModel.ItemViewModel.Badge(count, TabBarViewModel.ItemViewModel.BadgeStyle.UNACTIONED_ITEMS)
            } else {
                null
            }
        }

    override fun onItemTapped() {
        // Tapping the already selected tab does nothing.
        if (runBlocking { isSelected.first() }) return
        mainNavigationNavigator.navigateToMainNavigation(MainNavigationViewModel.Tab.FRIENDS_AND_CHAT)
    }
}
