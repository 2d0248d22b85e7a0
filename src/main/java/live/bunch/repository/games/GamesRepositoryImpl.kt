/*
 * Serves the game catalogue and curated game groups from two expiring caches, each filled through
 * its own async executor whose errors are sent as in-app events. The public flows are derived from
 * the cache values, and a null value (nothing loaded yet, or cleared) becomes an empty collection.
 * Identity changes drive the caches: signing out clears both, and signing in forces both to
 * refetch in parallel.
 */
package live.bunch.repository.games

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.hours
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.model.GameDetails
import live.bunch.model.GameGroupId
import live.bunch.model.GameKey
import live.bunch.network.game.GamesApi
import live.bunch.network.requireSuccess
import live.bunch.platform.TimestampProvider
import live.bunch.repository.IdentityListener
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.REPOSITORY_WRAPPED_API
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.utils.ValueCache
import live.bunch.repository.utils.sendInAppEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class GamesRepositoryImpl : GamesRepository, IdentityListener, KoinComponent {

    companion object {

        private val GAME_GROUPS_STALE_DURATION = 1.hours
        private val CATALOGUE_STALE_DURATION = 1.hours

        /**
         * Keys looked up in the game-groups map; if the server omits a group, the matching flow
         * emits an empty list.
         */
        internal val GAMES_TO_DISCOVER_GAME_GROUP_ID = GameGroupId("to-discover")
        internal val TRENDING_GAMES_GAME_GROUP_ID = GameGroupId("trending")
    }

    private val gamesApi: GamesApi by inject(REPOSITORY_WRAPPED_API)
    private val timestampProvider: TimestampProvider by inject()
    private val scope: CoroutineScope by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject(NON_TRACKING_ASYNC_OPERATIONS)
    private val inAppNotificationHandler: InAppNotificationHandler by inject()

    private val fetchCatalogue = asyncExecutorProvider.newExecutor(
        label = "FetchCatalogue",
        errorHandler = inAppNotificationHandler.sendInAppEvent(),
    )

    private val fetchGameGroups = asyncExecutorProvider.newExecutor(
        label = "FetchGameGroups",
        errorHandler = inAppNotificationHandler.sendInAppEvent(),
    )

    // The catalogue arrives in pages; merge them all into a single map keyed by game.
    private val catalogueCache = ValueCache(
        timestampProvider,
        CATALOGUE_STALE_DURATION,
        scope,
        fetchCatalogue,
        {
            // The running reduce adds each page onto the map built so far, and last() keeps only
            // the final total, so a key repeated on a later page overwrites the earlier entry:
            // pages {A, B} then {B', C} give {A, B', C}. If the flow emits no page, last() throws.
            gamesApi.getCatalogue().map {
                it.gameDetails.associateBy { gameDetails ->
                    gameDetails.gameKey
                }
            }.runningReduce { acc, value ->
                acc + value
            }
                .last().toMutableMap()
        },
    )
    private val gameGroupsCache = ValueCache(
        timestampProvider = timestampProvider,
        expiry = GAME_GROUPS_STALE_DURATION,
        scope = scope,
        asyncExecutor = fetchGameGroups,
        fetch = {
            gamesApi.getGameGroups().requireSuccess().result.gameGroups.associateBy { gameGroup ->
                gameGroup.gameGroupId
            }
        },
    )

    /**
     * The cache holds null until the first fetch finishes and again after clear().
     */
    override val catalogue: Flow<Map<GameKey, GameDetails>> = catalogueCache.value.map { it ?: emptyMap() }
    override val gamesToDiscover: Flow<List<GameKey>> = gameGroupsCache.value.map { it?.get(GAMES_TO_DISCOVER_GAME_GROUP_ID)?.gameGroupItems?.map { gameGroupItem -> gameGroupItem.gameKey }?.toMutableList() ?: emptyList() }
    override val trendingGames = gameGroupsCache.value.map { it?.get(TRENDING_GAMES_GAME_GROUP_ID)?.gameGroupItems?.map { gameGroupItem -> gameGroupItem.gameKey } ?: emptyList() }
    /**
     * Keeps only games whose web URL reports launchable; a game with no web URL is left out.
     */
    override val instantGames = catalogue.map { it.filterValues { gameDetails -> gameDetails.webGameUrl?.launchable() == true }.keys.toList() }

    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        // A null account means signed out, so cached data for the previous identity is dropped
        // instead of refetched.
        if (accountId == null) {
            catalogueCache.clear()
            gameGroupsCache.clear()
        } else {
            // Separate coroutines let each fetch run without waiting for the other.
            scope.launch {
                catalogueCache.forceFetch()
            }
            scope.launch {
                gameGroupsCache.forceFetch()
            }
        }
    }

    /**
     * Emits null both while the catalogue is unloaded and when the key is absent.
     */
    override fun gameDetails(gameKey: GameKey) = catalogueCache.value.map {
        it?.get(gameKey)
    }
}
