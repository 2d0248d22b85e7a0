/*
 * Declares the contract for the main tabbed screen: the tab list and selected index exposed as
 * flows, top and tab bars, and a callback for reporting tab switches.
 */
package live.bunch.viewmodel.main_navigation

import kotlinx.coroutines.flow.Flow

import live.bunch.viewmodel.party.TopBarViewModel
import live.bunch.viewmodel.party.tab_bar.TabBarViewModel

interface MainNavigationViewModel {

    interface Navigator {
        fun navigateToMainNavigation(initialTab: Tab)
    }

    /**
     * metricsFriendlyName is the string handed to the navigation tracker when a tab gains focus.
     */
    enum class Tab(val metricsFriendlyName: String) {
        FRIENDS_AND_CHAT("FRIENDS_AND_CHAT"),
        EXPLORE("EXPLORE"),
        SELECT_ACTIVITY("SELECT_ACTIVITY"),
        NOTIFICATIONS("NOTIFICATIONS"),
    }

    val tabs: Flow<List<Any>>
    val currentTabIndex: Flow<Int>
    val topBar: TopBarViewModel
    val tabBar: TabBarViewModel

    fun onCurrentTabIndexChanged(currentTabIndex: Int)
}
