/*
 * Routes each asset catalog listing on an AssetCatalogApi through an ApiMiddleware. Each override
 * builds an ApiMiddleware.Meta holding the call's name and hands the middleware a block that calls
 * the wrapped instance, and the middleware returns that block's ApiResult. The class is private,
 * so withMiddleware is the only way to create it.
 */
package live.bunch.network.asset

import live.bunch.middleware.ApiMiddleware
import live.bunch.model.asset.ApiExpressionGrouping
import live.bunch.model.asset.Emote
import live.bunch.model.asset.Pose
import live.bunch.model.asset.Weather
import live.bunch.network.ApiResult

private class AssetCatalogApiWithMiddleware(
	private val original: AssetCatalogApi,
	private val middleware: ApiMiddleware,
) : AssetCatalogApi {
	override suspend fun listExpressionGroupings(): ApiResult<List<ApiExpressionGrouping>> {
		// None of the listing calls take arguments, so the parameter map and the set are empty.
		return middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("listExpressionGroupings", emptyMap(), emptySet())) {
			original.listExpressionGroupings()
		}
	}
	
	override suspend fun listEmotes(): ApiResult<List<Emote>> {
		return middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("listEmotes", emptyMap(), emptySet())) {
			original.listEmotes()
		}
	}
	
	override suspend fun listPoses(): ApiResult<List<Pose>> {
		return middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("listPoses", emptyMap(), emptySet())) {
			original.listPoses()
		}
	}
	
	override suspend fun listWeathers(): ApiResult<List<Weather>> {
		return middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("listWeathers", emptyMap(), emptySet())) {
			original.listWeathers()
		}
	}
}

fun AssetCatalogApi.withMiddleware(middleware: ApiMiddleware): AssetCatalogApi {
	return AssetCatalogApiWithMiddleware(this, middleware)
}
