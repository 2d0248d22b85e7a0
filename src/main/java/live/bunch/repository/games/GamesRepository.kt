/*
 * Offers game lists, a full catalogue keyed by game, and details for one game as flows; per-game
 * details can emit null.
 */
package live.bunch.repository.games

import kotlinx.coroutines.flow.Flow

import live.bunch.model.GameDetails
import live.bunch.model.GameKey

interface GamesRepository {
    val gamesToDiscover: Flow<List<GameKey>>
    val trendingGames: Flow<List<GameKey>>
    val instantGames: Flow<List<GameKey>>

    val catalogue: Flow<Map<GameKey, GameDetails>>

    fun gameDetails(gameKey: GameKey): Flow<GameDetails?>
}
