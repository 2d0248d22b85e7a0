/*
 * Drives a tab-bar hero item whose appearance follows the current space: Loading while none is
 * set, PickActivity once one exists. A tap opens the activity-selection tab unless the item is
 * already selected. Dependencies resolve from the given Koin scope, and the injected coroutine
 * scope both shares the appearance stream and runs tap handling.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.main_navigation.MainNavigationViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal open class HeroItemViewModelImpl(
    override val scope: Scope,
    override val isSelected: Flow<Boolean> = flowOf(false),
) : TabBarViewModel.HeroItemViewModel, KoinScopeComponent {

    private val spaceRepository: SpaceRepository by inject()
    private val mainNavigationNavigator: MainNavigationViewModel.Navigator by inject()
    private val coroutineScope: CoroutineScope by inject()

    override val badge = flowOf(null)

    /**
     * Lazy, so injection resolves on first access. Sharing with replay of one gives late
     * collectors the latest appearance, and the upstream stops as soon as nobody collects.
     */
    override val appearance by lazy {
        spaceRepository.currentSpace
            .transformLatest { space ->
                emitAll(
                    if (space == null) {
                        flowOf(TabBarViewModel.HeroItemViewModel.Appearance.Loading)
                    } else {
                        flowOf(TabBarViewModel.HeroItemViewModel.Appearance.PickActivity)
                    }
                )
            }
            .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)
    }

    override fun onItemTapped() {
        coroutineScope.launch {
            // Takes only the current selection value, so tapping an already selected item does
            // nothing.
            if (!isSelected.first()) {
                mainNavigationNavigator.navigateToMainNavigation(MainNavigationViewModel.Tab.SELECT_ACTIVITY)
            }
        }
    }
}
