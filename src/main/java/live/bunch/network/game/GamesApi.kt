/*
 * Declares the game operations: a streamed catalogue and a one-shot suspending request for game
 * groups.
 */
package live.bunch.network.game

import kotlinx.coroutines.flow.Flow
import live.bunch.network.ApiResult

interface GamesApi {
    fun getCatalogue(): Flow<GetCatalogueResponse>
    suspend fun getGameGroups(): ApiResult<GetGameGroupsResponse>
}
