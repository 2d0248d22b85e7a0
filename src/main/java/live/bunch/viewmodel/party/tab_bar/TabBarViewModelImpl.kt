/*
 * Supplies the tab bar's item view models, all built on the same Koin scope, as a flow that emits
 * one list.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

internal class TabBarViewModelImpl(
    override val scope: Scope
) : TabBarViewModel,
    KoinScopeComponent {

    private val exploreTabBarItem = ExploreItemViewModelImpl(scope)
    /**
     * Built on the first read of items and reused after that; friends, notifications and profile
     * items are rebuilt on every read.
     */
    private val heroTabBarItem by lazy { HeroItemViewModelImpl(scope) }

    /**
     * Each read returns a new flow.
     */
    override val items: Flow<List<TabBarViewModel.ItemViewModel>>
        get() = flowOf(
            listOf(
                exploreTabBarItem,
                FriendsItemViewModelImpl(scope),
                heroTabBarItem,
                NotificationsItemViewModelImpl(scope),
                ProfileItemViewModelImpl(scope),
            )
        )
}
