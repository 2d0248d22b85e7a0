/*
 * Backs the start-a-club explore item. Learn More opens about clubs, then opens clubs access only
 * when that step returns a Unit value. The navigators and coroutine scope come lazily from the
 * Koin scope it is given.
 */
package live.bunch.viewmodel.space.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import live.bunch.viewmodel.clubs.AboutClubsViewModel
import live.bunch.viewmodel.clubs.ClubsAccessViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.space.ExploreModuleViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class WantToStartClubViewModelImpl(
        override val scope: Scope
) : ExploreModuleViewModel.WantToStartClubViewModel, KoinScopeComponent {

    private val aboutClubsNavigator: AboutClubsViewModel.Navigator by inject()
    private val clubsAccessNavigator: ClubsAccessViewModel.Navigator by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Built from the class name, so every instance gets the same key and a list diff treats any
     * two as the same item. The !! cannot fail, because a named class always has a qualified name.
     */
    override val diffableKey = DiffableKey(WantToStartClubViewModelImpl::class.qualifiedName!!)

    override fun onLearnMoreTapped() {
        coroutineScope.launch {
            val terminationEnum = aboutClubsNavigator.navigateToAboutClubs()
            // Mirrors the carousel card: any result other than Unit stops here.
            if (terminationEnum == Unit) {
                clubsAccessNavigator.navigateToClubsAccess()
            }
        }
    }
}
