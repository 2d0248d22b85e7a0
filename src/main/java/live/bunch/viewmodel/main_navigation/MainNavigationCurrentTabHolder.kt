/*
 * Holds the selected main tab in a state flow; navigating to main navigation just replaces that
 * value.
 */
package live.bunch.viewmodel.main_navigation

import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class MainNavigationCurrentTabHolder(
    override val scope: Scope,
    initialTab: MainNavigationViewModel.Tab,
) : KoinScopeComponent, MainNavigationViewModel.Navigator {
    val currentTab: MutableStateFlow<MainNavigationViewModel.Tab> = MutableStateFlow(initialTab)

    override fun navigateToMainNavigation(initialTab: MainNavigationViewModel.Tab) {
        // Setting an equal tab emits nothing new to collectors.
        currentTab.value = initialTab
    }
}
