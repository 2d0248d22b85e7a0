/*
 * Handles taps on the start-a-club carousel card. It resolves two navigators and a coroutine scope
 * from its Koin scope. It then shows about clubs and moves on to clubs access only when that step
 * returns a Unit value.
 */
package live.bunch.viewmodel.space.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import live.bunch.viewmodel.clubs.AboutClubsViewModel
import live.bunch.viewmodel.clubs.ClubsAccessViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class WantToStartClubCarouselItemViewModelImpl(
        override val scope: Scope
) : ExploreModuleViewModel.WantToStartClubCarouselItemViewModel, KoinScopeComponent {

    /**
     * Injected lazily, so each binding is looked up in the given scope on first use, and it must
     * exist there by the time of the first tap.
     */
    private val aboutClubsNavigator: AboutClubsViewModel.Navigator by inject()
    private val clubsAccessNavigator: ClubsAccessViewModel.Navigator by inject()
    private val coroutineScope: CoroutineScope by inject()

    override fun onItemTapped() {
        coroutineScope.launch {
            val terminationEnum = aboutClubsNavigator.navigateToAboutClubs()
            // Any value other than Unit ends the coroutine without opening clubs access.
            if (terminationEnum == Unit) {
                clubsAccessNavigator.navigateToClubsAccess()
            }
        }
    }
}
