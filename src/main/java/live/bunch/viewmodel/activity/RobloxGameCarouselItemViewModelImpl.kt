/*
 * Turns one game's details into a carousel entry. Title and icon URL are exposed as single-value
 * flows. A tap reports the choice to the game tracker, then starts the activity-selected user flow
 * in a coroutine.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import live.bunch.model.GameDetails
import live.bunch.viewmodel.metrics.PartyGameTracker
import live.bunch.viewmodel.party.user_flows.SelectActivityUserFlow
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class RobloxGameCarouselItemViewModelImpl(
    override val scope: Scope,
    private val gameDetails: GameDetails
) :
    SelectActivityViewModel.RobloxGameCarouselItemViewModel, KoinScopeComponent {

    private val partyGameTracker: PartyGameTracker by inject()
    private val selectActivityUserFlow: SelectActivityUserFlow by inject()
    private val coroutineScope: CoroutineScope by inject()

    override val title = flowOf(gameDetails.title.title)

    /**
     * Emits null once when the game has no icon.
     */
    override val iconUrl = flowOf(gameDetails.icon?.url)

    override fun onItemTapped() {
        partyGameTracker.onGameSelected(gameDetails)
        // Tracking runs synchronously first; the selection is launched, so onItemTapped returns
        // without waiting for it.
        coroutineScope.launch {
            selectActivityUserFlow.activitySelected(SelectActivityViewModel.Result.PlayGame(gameDetails.gameKey))
        }
    }
}
