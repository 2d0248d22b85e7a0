/*
 * Decorates a GamesApi so that each call passes through an ApiMiddleware. Each method builds a
 * Meta describing the call, then hands the middleware a lambda that invokes the wrapped instance.
 */
package live.bunch.network.game

import kotlinx.coroutines.flow.Flow
import live.bunch.middleware.ApiMiddleware
import live.bunch.network.ApiResult

internal class GamesApiWithMiddleware(
    private val original: GamesApi,
    private val middleware: ApiMiddleware,
) : GamesApi {
    override fun getCatalogue(): Flow<GetCatalogueResponse> {
        val meta = ApiMiddleware.Meta(
            functionName = ::getCatalogue.name,
            functionParameters = emptyMap(),
            attributes = emptySet(),
        )
        return middleware.onPerformApiCall(meta) {
            original.getCatalogue()
        }
    }

    override suspend fun getGameGroups(): ApiResult<GetGameGroupsResponse> {
        val meta = ApiMiddleware.Meta(
            functionName = ::getGameGroups.name,
            functionParameters = emptyMap(),
            attributes = emptySet(),
        )
        // The suspending call goes through onPerformSuspendingApiCall, while the Flow-returning
        // getCatalogue uses onPerformApiCall.
        return middleware.onPerformSuspendingApiCall(meta) {
            original.getGameGroups()
        }
    }
}
