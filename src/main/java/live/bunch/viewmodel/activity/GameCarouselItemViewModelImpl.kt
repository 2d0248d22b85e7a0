/*
 * Presents one carousel game from the GameDetails it is given. A tap records the selection with
 * the tracker, then sends a PlayGame result carrying that game's key.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.GameDetails
import live.bunch.model.URL
import live.bunch.viewmodel.metrics.PartyGameTracker
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class GameCarouselItemViewModelImpl(
    override val scope: Scope,
    private val gameDetails: GameDetails,
) : SelectActivityViewModel.GameCarouselItemViewModel, KoinScopeComponent {

    /**
     * Both dependencies come lazily from the given scope, so neither is looked up until the first
     * tap.
     */
    private val partyGameTracker by inject<PartyGameTracker>()
    private val resultProducer by inject<NavigationResultProducer<SelectActivityViewModel.Result>>()

    override val title: Flow<String> = flowOf(gameDetails.title.title)
    /**
     * Emits null once when the game has no icon.
     */
    override val iconUrl: Flow<URL?> = flowOf(gameDetails.icon?.url)

    override fun onGameTapped() {
        partyGameTracker.onGameSelected(gameDetails)
        resultProducer.produce(
            SelectActivityViewModel.Result.PlayGame(gameDetails.gameKey),
        )
    }
}
