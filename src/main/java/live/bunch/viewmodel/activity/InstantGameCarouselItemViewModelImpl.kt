/*
 * Shows one game in the instant-game carousel, with title and icon URL as fixed single-value flows
 * taken from the given details. A tap hands a PlayGame result carrying the game's key to the
 * navigation result producer.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.GameDetails
import live.bunch.model.URL
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class InstantGameCarouselItemViewModelImpl(
    override val scope: Scope,
    private val gameDetails: GameDetails,
) : SelectActivityViewModel.InstantGameCarouselItemViewModel, KoinScopeComponent {

    override val title: Flow<String> = flowOf(gameDetails.title.title)

    override val iconUrl: Flow<URL?> = flowOf(gameDetails.icon?.url)

    override fun onItemTapped() {
        resultProducer.produce(
            SelectActivityViewModel.Result.PlayGame(gameDetails.gameKey)
        )
    }

    /**
     * Resolved from the Koin scope on the first tap.
     */
    private val resultProducer: NavigationResultProducer<SelectActivityViewModel.Result> by inject()
}
