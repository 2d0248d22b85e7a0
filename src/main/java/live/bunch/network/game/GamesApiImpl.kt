/*
 * Implements GamesApi on a gRPC coroutine stub held by a ClientHolder, and both calls use the
 * authenticated client without logging. The catalogue is a server stream that is mapped to model
 * objects, with wrapErrors applied to the flow. Game groups are fetched once inside wrapRequest,
 * and the proto result code decides between converting the response and throwing.
 */
package live.bunch.network.game

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import live.bunch.app.game.v1.AppGameCatalogueServiceGrpcKt.AppGameCatalogueServiceCoroutineStub
import live.bunch.app.game.v1.GetCatalogueRequest
import live.bunch.app.game.v1.GetGameGroupsRequest
import live.bunch.app.game.v1.GetGameGroupsResponse as ProtoGetGameGroupsResponse
import live.bunch.network.ApiResult
import live.bunch.network.ClientHolder
import live.bunch.network.UnrecognizedException
import live.bunch.network.toModel
import live.bunch.network.wrapErrors
import live.bunch.network.wrapRequest

class GamesApiImpl(
    private val client: ClientHolder<AppGameCatalogueServiceCoroutineStub>,
) : GamesApi {

    override fun getCatalogue(): Flow<GetCatalogueResponse> {
        val request = GetCatalogueRequest
            .newBuilder()
            .build()

        return client.authenticatedWithoutLogging().getCatalogue(request)
            .mapNotNull { it.toModel() }
            .wrapErrors()
    }

    override suspend fun getGameGroups(): ApiResult<GetGameGroupsResponse> {
        val request = GetGameGroupsRequest
            .newBuilder()
            .build()

        return wrapRequest {
            val response = client.authenticatedWithoutLogging()
                .getGameGroups(request)
            // A missing result and UNRECOGNIZED both throw UnrecognizedException, so only
            // RESULT_OK produces a model.
            when (response.result) {
                null -> throw UnrecognizedException()

                ProtoGetGameGroupsResponse.Result.RESULT_OK -> {
                    response.toModel()
                }

                ProtoGetGameGroupsResponse.Result.UNRECOGNIZED -> throw UnrecognizedException()
            }
        }
    }
}
