/*
 * Fetches four asset catalogs (expression groupings, emotes, poses and weather effects) from the
 * asset catalog gRPC service and converts them to app models. Each method gets the authenticated
 * stub from the shared client holder and sends the request type's default instance, with no fields
 * set. It then branches on the response's result code. An OK result maps every list entry through
 * toModel, while an unrecognized or null result throws UnrecognizedException. Each body runs
 * inside wrapRequest, so the RPC call and these throws both pass through it.
 */
package live.bunch.network.asset

import live.bunch.app.asset.v1.AppAssetCatalogServiceGrpcKt.AppAssetCatalogServiceCoroutineStub
import live.bunch.app.asset.v1.GetEmotesRequest
import live.bunch.app.asset.v1.GetEmotesResponse
import live.bunch.app.asset.v1.GetExpressionGroupingsRequest
import live.bunch.app.asset.v1.GetExpressionGroupingsResponse
import live.bunch.app.asset.v1.GetPosesRequest
import live.bunch.app.asset.v1.GetPosesResponse
import live.bunch.app.asset.v1.GetWeatherEffectsRequest
import live.bunch.app.asset.v1.GetWeatherEffectsResponse
import live.bunch.model.asset.ApiExpressionGrouping
import live.bunch.model.asset.Emote
import live.bunch.model.asset.Pose
import live.bunch.model.asset.Weather
import live.bunch.network.ApiResult
import live.bunch.network.ClientHolder
import live.bunch.network.UnrecognizedException
import live.bunch.network.toModel
import live.bunch.network.wrapRequest

/**
 * Keeps no state beyond the client holder, so the four calls are independent and can be made in
 * any order.
 */
public class AssetCatalogApiImpl(
    private val client: ClientHolder<AppAssetCatalogServiceCoroutineStub>,
) : AssetCatalogApi {
    override suspend fun listExpressionGroupings(): ApiResult<List<ApiExpressionGrouping>> =
        wrapRequest {
            val response = client.authenticated().getExpressionGroupings(GetExpressionGroupingsRequest.getDefaultInstance())
            // The when yields the value and has no else branch, so it compiles only because
            // RESULT_OK and UNRECOGNIZED cover every value of the enum. A new result value would
            // stop compilation until it is handled here and in the three methods below.
            when (response.result ?: throw UnrecognizedException()) {
                GetExpressionGroupingsResponse.Result.RESULT_OK -> response.groupingsList.map { it.toModel() }
                GetExpressionGroupingsResponse.Result.UNRECOGNIZED -> throw UnrecognizedException()
            }
        }

    override suspend fun listEmotes(): ApiResult<List<Emote>> =
        wrapRequest {
            val response = client.authenticated().getEmotes(GetEmotesRequest.getDefaultInstance())
            when (response.result ?: throw UnrecognizedException()) {
                GetEmotesResponse.Result.RESULT_OK -> response.emotesList.map { it.toModel() }
                GetEmotesResponse.Result.UNRECOGNIZED -> throw UnrecognizedException()
            }
        }

    override suspend fun listPoses(): ApiResult<List<Pose>> =
        wrapRequest {
            val response = client.authenticated().getPoses(GetPosesRequest.getDefaultInstance())
            when (response.result ?: throw UnrecognizedException()) {
                GetPosesResponse.Result.RESULT_OK -> response.posesList.map { it.toModel() }
                GetPosesResponse.Result.UNRECOGNIZED -> throw UnrecognizedException()
            }
        }

    override suspend fun listWeathers(): ApiResult<List<Weather>> =
        wrapRequest {
            val response = client.authenticated().getWeatherEffects(GetWeatherEffectsRequest.getDefaultInstance())
            when (response.result ?: throw UnrecognizedException()) {
                GetWeatherEffectsResponse.Result.RESULT_OK -> response.weatherEffectsList.map { it.toModel() }
                GetWeatherEffectsResponse.Result.UNRECOGNIZED -> throw UnrecognizedException()
            }
        }
}
