/*
 * Backs a screen that, once viewed, fetches an authenticated game-session link, opens it through
 * the game navigator, logs an onboarding metric and produces the navigation result. Icon and title
 * come from the game details flow for the same key. Any failure, including the navigator not
 * returning true, goes to the executor's error handler.
 */
package live.bunch.viewmodel.deep_linking

import amplitude.ampli.OnboardingAccountUpgraded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.metrics.MetricsTracker
import live.bunch.model.GameKey
import live.bunch.model.GameSessionId
import live.bunch.model.URL
import live.bunch.network.requireSuccess
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.viewmodel.dialogs.errors.GenericErrorViewModel
import live.bunch.viewmodel.game.GameViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer

internal class AuthenticatingSdkViewModelImpl(
    private val gameSessionId: GameSessionId,
    private val gameKey: GameKey,
    private val resultProducer: NavigationResultProducer<Unit>,
    asyncExecutorProvider: AsyncExecutorProvider,
    gamesRepository: GamesRepository,
    private val partyRepository: PartyRepository,
    private val gameNavigator: GameViewModel.Navigator,
    private val genericErrorNavigator: GenericErrorViewModel.Navigator,
    private val scope: CoroutineScope,
    private val metricsTracker: MetricsTracker,
) : AuthenticatingSdkViewModel {

    // On failure, show a generic error and cancel the pending result; the error is reported as handled.
    private val createDeepLinkOperation = asyncExecutorProvider.newExecutor(
        "CreateDeepLink",
        errorHandler = SimpleErrorHandler {
            // The handler lambda is not suspending, so it launches a coroutine on the given scope
            // to show the error and then cancel the result.
            scope.launch {
                genericErrorNavigator.navigateToGenericErrorSuspending(it.message)
                resultProducer.cancel()
            }
            true
        },
    )

    private val gameDetails = gamesRepository.gameDetails(gameKey)

    /**
     * Null details or a missing icon give null rather than an error.
     */
    override val gameIcon: Flow<URL?> = gameDetails.map { it?.icon?.url }

    override val gameTitle: Flow<String?> = gameDetails.map { it?.title?.rawValue }

    override fun onScreenViewed() {
        // The steps run in order and any thrown error skips the rest, so the metric and the result
        // follow only a successful open.
        createDeepLinkOperation.executeAsync {
            val gameUrl = partyRepository
                .generateAuthenticatedGameSessionLink(gameKey, gameSessionId)
                .requireSuccess()
                .result

            val result = gameNavigator.navigateToGameUrl(gameUrl)
            // Both false and null count as failure; only exactly true continues.
            if (result.value != true) {
                throw Exception("failed to open SDK")
            }

            metricsTracker.track(OnboardingAccountUpgraded(gameKey.rawValue))
            resultProducer.produce(Unit)
        }
    }
}
