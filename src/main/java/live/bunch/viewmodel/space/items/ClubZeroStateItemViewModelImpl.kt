/*
 * Backs the explore module's zero-state item for clubs. When the user taps to create a new club,
 * it starts the club-creation user flow in a coroutine. Both the flow and the coroutine scope are
 * resolved from the Koin scope passed to the constructor.
 */
package live.bunch.viewmodel.space.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import live.bunch.viewmodel.clubs.CreateClubUserFlow
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.space.ExploreModuleViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ClubZeroStateItemViewModelImpl(
    override val scope: Scope,
) : ExploreModuleViewModel.ClubZeroStateViewModel, KoinScopeComponent {
    private val createClubUserFlow: CreateClubUserFlow by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * The key is fixed per class, so every instance of this class shares the same diffing key.
     */
    override val diffableKey = DiffableKey(ClubZeroStateItemViewModelImpl::class.qualifiedName!!)

    override fun onNewClubTapped() {
        // The launch returns at once, so this method does not wait for club creation to finish.
        coroutineScope.launch {
            createClubUserFlow.createClub()
        }
    }
}
