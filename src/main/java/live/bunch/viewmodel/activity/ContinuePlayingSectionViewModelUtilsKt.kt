/*
 * Builds two reactive game lists from a catalogue flow and a launched-games flow. One holds the
 * launched games, most recent first. The other holds, except on iOS, catalogue games not yet
 * launched whose install check reports true.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.core.OsContext
import live.bunch.core.isIOS
import live.bunch.model.GameDetails
import live.bunch.model.GameKey
import live.bunch.model.GameLaunched
import live.bunch.repository.third_party.ThirdPartyAppsRepository

fun launchedGameDetails(
    catalogueFlow: Flow<Map<GameKey, GameDetails>>,
    gamesLaunchedFlow: Flow<Set<GameLaunched>>,
): Flow<List<GameDetails>> {
    // Launches whose key is missing from the catalogue are dropped, so the list can be shorter
    // than the set; launches at durations 5 and 9 put the 9 game first.
    return catalogueFlow.combine(gamesLaunchedFlow) { catalogue, launchedGames ->
        launchedGames
            .sortedByDescending { it.lastLaunchedAt.duration }
            .mapNotNull { catalogue[it.gameKey] }
    }
}

fun installedNotLaunchedGames(
    catalogue: Flow<Map<GameKey, GameDetails>>,
    gamesLaunched: Flow<Set<GameLaunched>>,
    thirdPartyAppsRepository: ThirdPartyAppsRepository,
    osContext: OsContext,
): Flow<List<GameDetails>> {
    // On iOS one empty list is emitted and neither input flow is collected.
    if (osContext.isIOS) return flowOf(emptyList())

    return catalogue
        .combine(gamesLaunched) { catalogueData, launchedGames ->
            catalogueData to launchedGames
        }
        .flatMapLatest { (catalogueData, launchedGames) ->
            val launchedKeys = launchedGames.map { it.gameKey }
            // An empty launched set makes every catalogue game a candidate.
            val candidates = catalogueData.values
                .filter { it.gameKey !in launchedKeys }

            candidates
                .map { game ->
                    thirdPartyAppsRepository.isGameInstalled(game)
                        .map { installed -> game to installed }
                }
                .let { installedFlows ->
                    if (installedFlows.isEmpty()) {
                        // combine over an empty list completes without emitting, so the empty
                        // result is emitted directly.
                        flowOf(emptyList<GameDetails>())
                    } else {
                        // Nothing is emitted until every install flow has emitted once; a new
                        // catalogue or launch emission cancels these flows through flatMapLatest.
                        combine(installedFlows) { results ->
                            results.filter { it.second == true }.map { it.first }
                        }
                    }
                }
        }
}
