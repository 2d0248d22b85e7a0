/*
 * Builds the main navigation tab bar. Every tab item shares the `currentTabType` state flow:
 * tapping an item writes its tab into that flow, and the item reads back a Boolean "selected" flow
 * computed from the same flow. The profile item works differently and asks the presentation flow
 * to navigate instead. `getItems` returns the items in the configured order, with profile appended
 * at the end.
 */
package live.bunch.viewmodel.main_navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import live.bunch.viewmodel.main_navigation.MainNavigationViewModel.Tab.EXPLORE
import live.bunch.viewmodel.main_navigation.MainNavigationViewModel.Tab.FRIENDS_AND_CHAT
import live.bunch.viewmodel.main_navigation.MainNavigationViewModel.Tab.NOTIFICATIONS
import live.bunch.viewmodel.main_navigation.MainNavigationViewModel.Tab.SELECT_ACTIVITY
import live.bunch.viewmodel.party.tab_bar.ExploreItemViewModelImpl
import live.bunch.viewmodel.party.tab_bar.FriendsItemViewModelImpl
import live.bunch.viewmodel.party.tab_bar.HeroItemViewModelImpl
import live.bunch.viewmodel.party.tab_bar.NotificationsItemViewModelImpl
import live.bunch.viewmodel.party.tab_bar.ProfileItemViewModelImpl
import live.bunch.viewmodel.party.tab_bar.TabBarViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * `currentTabType` is owned by the caller. It is both the source of every selected flag and the
 * target of every tab tap, so any outside write also changes the highlighted item.
 */
class MainNavigationTabBarViewModelImpl(
    override val scope: Scope,
    private val tabOrder: List<MainNavigationViewModel.Tab>,
    private val currentTabType: MutableStateFlow<MainNavigationViewModel.Tab>
) : TabBarViewModel, KoinScopeComponent {

    /**
     * Koin's `inject()` is lazy, so this is resolved from `scope` only when the profile item is
     * first tapped.
     */
    private val presentationFlow: MainNavigationPresentationFlow by inject()

    /**
     * Each item's selected flow is built from `currentTabType`. When a tap sets the tab, every
     * item's flag is recomputed from that one value.
     */
    private val friendsItem = object : FriendsItemViewModelImpl(
        scope,
        FriendsSelectedFlow(currentTabType)
    ) {
        override fun onItemTapped() {
            currentTabType.value = FRIENDS_AND_CHAT
        }
    }

    private val exploreItem = object : ExploreItemViewModelImpl(
        scope,
        ExploreSelectedFlow(currentTabType)
    ) {
        override fun onItemTapped() {
            currentTabType.value = EXPLORE
        }
    }

    private val selectActivityItem = object : HeroItemViewModelImpl(
        scope,
        SelectActivitySelectedFlow(currentTabType)
    ) {
        override fun onItemTapped() {
            currentTabType.value = SELECT_ACTIVITY
        }
    }

    private val notificationsItem = object : NotificationsItemViewModelImpl(
        scope,
        NotificationsSelectedFlow(currentTabType)
    ) {
        override fun onItemTapped() {
            currentTabType.value = NOTIFICATIONS
        }
    }

    /**
     * The profile item has no selected flow, and tapping it leaves `currentTabType` unchanged. The
     * current tab is passed along so navigation knows which tab to return to.
     */
    private val profileItem = object : ProfileItemViewModelImpl(scope) {
        override fun onItemTapped() {
            presentationFlow.navigateToProfileReturningTo(currentTabType.value)
        }
    }

    // Items follow the configured tab order; the profile item always comes last.
    override val items: Flow<List<TabBarViewModel.ItemViewModel>> get() = flowOf(tabOrder.map {
        // The `when` covers all four tabs with no else branch. If a tab appears twice in
        // `tabOrder`, the same item instance is listed twice. For example, [EXPLORE,
        // FRIENDS_AND_CHAT] yields explore, friends, profile.
        when (it) {
            FRIENDS_AND_CHAT -> friendsItem
            EXPLORE -> exploreItem
            SELECT_ACTIVITY -> selectActivityItem
            NOTIFICATIONS -> notificationsItem
        }
    } + profileItem)

    /**
     * This flow maps each tab value to whether it equals FRIENDS_AND_CHAT. Consecutive equal flags
     * are not filtered out, so a change from EXPLORE to NOTIFICATIONS emits false again.
     */
    private class FriendsSelectedFlow(
        private val source: Flow<MainNavigationViewModel.Tab>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect { collector.emit(it == FRIENDS_AND_CHAT) }
        }
    }

    private class ExploreSelectedFlow(
        private val source: Flow<MainNavigationViewModel.Tab>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect { collector.emit(it == EXPLORE) }
        }
    }

    private class SelectActivitySelectedFlow(
        private val source: Flow<MainNavigationViewModel.Tab>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect { collector.emit(it == SELECT_ACTIVITY) }
        }
    }

    private class NotificationsSelectedFlow(
        private val source: Flow<MainNavigationViewModel.Tab>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // The notifications item is selected only while the collected tab is NOTIFICATIONS.
            source.collect { collector.emit(it == NOTIFICATIONS) }
        }
    }
}
