/*
 * Starts the club-creation flow when the new-club carousel item is tapped. It launches on an
 * injected coroutine scope, so the tap handler returns at once.
 */
package live.bunch.viewmodel.space.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.bunch.viewmodel.clubs.CreateClubUserFlow
import live.bunch.viewmodel.space.ExploreModuleViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class NewClubCarouselItemViewModelImpl(override val scope: Scope) :
    ExploreModuleViewModel.NewClubCarouselItemViewModel, KoinScopeComponent {
    private val createClubUserFlow: CreateClubUserFlow by inject()
    private val coroutineScope: CoroutineScope by inject()

    override fun onItemTapped() {
        // The flow's lifetime follows the injected scope, not this item.
        coroutineScope.launch {
            createClubUserFlow.createClub()
        }
    }
}
