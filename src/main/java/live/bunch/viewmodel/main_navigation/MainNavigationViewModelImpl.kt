/*
 * Builds one view model per tab in a fixed order and keeps the selected tab in a shared holder,
 * from which the index flow and the tab bar are derived. Selecting an index writes the holder,
 * reports focus to the tracker and tells that tab it was viewed, while a coroutine watching the
 * holder tells the previous tab it was left. Metadata must be set before it is read, and setting
 * it marks the tabs visible until the injected coroutine scope is cancelled.
 */
package live.bunch.viewmodel.main_navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

import live.bunch.coroutines.withPreviousValue
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.TabNavigationTracker
import live.bunch.viewmodel.activity.SelectActivityViewModelImpl
import live.bunch.viewmodel.party.TopBarViewModelImpl
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModelImpl
import live.bunch.viewmodel.party.modules.notifications.NotificationsModuleViewModelImpl
import live.bunch.viewmodel.space.ExploreModuleViewModelImpl

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class MainNavigationViewModelImpl(
    override val scope: Scope,
) : MainNavigationViewModel, KoinScopeComponent, ScreenMetadataAware {

    private var _metadata: ScreenMetadata? = null
    /**
     * Reading before any assignment throws, since the backing field starts null; each assignment
     * runs initializeTracker again.
     */
    override fun getMetadata(): ScreenMetadata = _metadata!!

    override fun setMetadata(metadata: ScreenMetadata) {
        _metadata = metadata
        initializeTracker()
    }

    private val currentTabHolder: MainNavigationCurrentTabHolder by inject()
    private val tabNavigationTracker: TabNavigationTracker by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * This order fixes the tab indices (0 is EXPLORE, 1 is FRIENDS_AND_CHAT, and so on), and
     * allTabs, currentTabIndex and the tab bar all rely on it.
     */
    internal val orderedTabs = listOf(
        MainNavigationViewModel.Tab.EXPLORE,
        MainNavigationViewModel.Tab.FRIENDS_AND_CHAT,
        MainNavigationViewModel.Tab.SELECT_ACTIVITY,
        MainNavigationViewModel.Tab.NOTIFICATIONS,
    )
    /**
     * Built on first use; the items that implement MainNavigationTab are told when they are viewed
     * and left.
     */
    internal val allTabs: List<Any> by lazy {
        orderedTabs.map {
            when (it) {
                MainNavigationViewModel.Tab.FRIENDS_AND_CHAT -> FriendsAndChatListViewModelImpl(
                    scope
                )
                MainNavigationViewModel.Tab.EXPLORE -> ExploreModuleViewModelImpl(scope)
                MainNavigationViewModel.Tab.SELECT_ACTIVITY -> SelectActivityViewModelImpl(scope)
                MainNavigationViewModel.Tab.NOTIFICATIONS -> NotificationsModuleViewModelImpl(
                    get(), get(), get(), get(), get(), get(), get(), get(), coroutineScope,
                    get(), get(), get(), get(), get(), get(),
                )
            }
        }
    }

    override val tabs: Flow<List<Any>> = flowOf(allTabs)

    /**
     * A tab that is not in orderedTabs maps to -1.
     */
    override val currentTabIndex = currentTabHolder.currentTab.map {
        orderedTabs.indexOf(it)
    }

    override val topBar: TopBarViewModelImpl by lazy {
        TopBarViewModelImpl(scope)
    }
    override val tabBar: MainNavigationTabBarViewModelImpl by lazy {
        MainNavigationTabBarViewModelImpl(scope, orderedTabs, currentTabHolder.currentTab)
    }

    init {
        coroutineScope.launch {
            currentTabHolder.currentTab.withPreviousValue().collect { (current, previous) ->
                val index = orderedTabs.indexOf(previous)
                if (index >= 0 && current != previous) {
                    val tab = allTabs[index]
                    (tab as? MainNavigationTab)?.onTabLeft()
                }
            }
        }
    }

    /**
     * An index outside 0..3 throws before the holder changes.
     */
    override fun onCurrentTabIndexChanged(currentTabIndex: Int) {
        currentTabHolder.currentTab.value = orderedTabs[currentTabIndex]
        tabNavigationTracker.onTabFocused(orderedTabs[currentTabIndex].metricsFriendlyName)
        (allTabs[currentTabIndex] as? MainNavigationTab)?.onTabViewed()
    }

    private fun initializeTracker() {
        tabNavigationTracker.setRootMetadata(metadata)
        tabNavigationTracker.onTabsVisibilityChanged(true)

        // Stays suspended until the scope is cancelled, so visibility is reported as false exactly
        // at that point.
        coroutineScope.launch {
            try {
                awaitCancellation()
            } finally {
                tabNavigationTracker.onTabsVisibilityChanged(false)
            }
        }
    }

}
