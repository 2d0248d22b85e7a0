/*
 * Wraps a SpaceApi so that each of its methods runs through an ApiMiddleware. Each method packs
 * its name and arguments into a Meta and hands it to the middleware. It also passes a lambda that
 * makes the real call on the wrapped instance. Suspending calls go through
 * onPerformSuspendingApiCall, while the Flow-returning listPublicSpaces uses onPerformApiCall. The
 * class is private, so withMiddleware at the bottom is the only way to build one.
 */
package live.bunch.network.space

import kotlinx.coroutines.flow.Flow

import live.bunch.middleware.ApiMiddleware
import live.bunch.middleware.ApiMiddleware.Meta
import live.bunch.model.asset.AssetId
import live.bunch.model.space.SpaceCustomizationUpdate
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceId
import live.bunch.network.ApiResult

@Suppress("RedundantSuspendModifier")
private class SpaceApiWithMiddleware(
    private val original: SpaceApi,
    private val middleware: ApiMiddleware,
): SpaceApi {

    override suspend fun getHomeSpace(): ApiResult<GetHomeSpaceResponse> {
        val meta = Meta(
            functionName = "getHomeSpace",
            functionParameters = mapOf(),
            attributes = setOf()
        )
        
        return middleware.onPerformSuspendingApiCall(meta) {
            original.getHomeSpace()
        }
    }

    override suspend fun listHomeSpaceThemes(): ApiResult<ListHomeSpaceThemesResponse> {
        val meta = Meta(
            functionName = "listHomeSpaceThemes",
            functionParameters = mapOf(),
            attributes = setOf()
        )
        
        return middleware.onPerformSuspendingApiCall(meta) {
            original.listHomeSpaceThemes()
        }
    }

    /**
     * This method is not suspending, so it uses onPerformApiCall, which returns the Flow built by
     * the lambda.
     */
    override fun listPublicSpaces(): Flow<List<SpaceDetails>> {
        val meta = Meta(
            functionName = "listPublicSpaces",
            functionParameters = mapOf(),
            attributes = setOf()
        )
        
        return middleware.onPerformApiCall(meta) {
            original.listPublicSpaces()
        }
    }

    override suspend fun updateHomeSpaceTheme(
        assetId: AssetId,
    ): ApiResult<Unit> {
        val meta = Meta(
            functionName = "updateHomeSpaceTheme",
            functionParameters = mapOf(
                "assetId" to assetId
            ),
            attributes = setOf()
        )

        return middleware.onPerformSuspendingApiCall(meta) {
            // The argument is read back from the Meta the middleware passes in, not from the outer
            // parameter, which this local shadows. A middleware that hands over a different Meta
            // changes what reaches the wrapped API, and a missing entry makes the cast throw.
            val assetId = it.functionParameters["assetId"] as AssetId

            original.updateHomeSpaceTheme(
                assetId = assetId
            )
        }
    }

    override suspend fun getSpaceEditorCategories(): ApiResult<GetSpaceEditorCategoriesResponse> {
        val meta = Meta(
            functionName = "getSpaceEditorCategories",
            functionParameters = mapOf(),
            attributes = setOf()
        )
        
        return middleware.onPerformSuspendingApiCall(meta) {
            original.getSpaceEditorCategories()
        }
    }

    override suspend fun updateSpaceCustomizations(
        spaceId: SpaceId,
        customizations: List<SpaceCustomizationUpdate>
    ): ApiResult<Unit> {
        val meta = Meta(
            functionName = "updateSpaceCustomizations",
            functionParameters = mapOf(
                "spaceId" to spaceId,
                "customizations" to customizations
            ),
            attributes = setOf()
        )

        return middleware.onPerformSuspendingApiCall(meta) {
            // These keys must match those put into the Meta above; otherwise the lookup gives null
            // and the cast throws.
            val spaceId = it.functionParameters["spaceId"] as SpaceId
            val customizations = it.functionParameters["customizations"] as List<SpaceCustomizationUpdate>

            original.updateSpaceCustomizations(
                spaceId = spaceId,
                customizations = customizations
            )
        }
    }
}

/**
 * The receiver becomes the delegate that performs every real call.
 */
fun SpaceApi.withMiddleware(middleware: ApiMiddleware): SpaceApi {
    return SpaceApiWithMiddleware(
        original = this,
        middleware = middleware
    )
}
