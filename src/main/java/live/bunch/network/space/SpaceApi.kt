/*
 * Declares the space operations of the network layer; most are suspend calls returning ApiResult,
 * while listing public spaces is exposed as a Flow.
 */
package live.bunch.network.space

import kotlinx.coroutines.flow.Flow
import live.bunch.model.asset.AssetId
import live.bunch.model.space.SpaceCustomizationUpdate
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceId
import live.bunch.network.ApiResult

interface SpaceApi {
    suspend fun getHomeSpace(): ApiResult<GetHomeSpaceResponse>
    suspend fun getSpaceEditorCategories(): ApiResult<GetSpaceEditorCategoriesResponse>
    /**
     * Not suspend: nothing is fetched until the returned Flow is collected, and it can emit more
     * than one list.
     */
    fun listPublicSpaces(): Flow<List<SpaceDetails>>
    suspend fun listHomeSpaceThemes(): ApiResult<ListHomeSpaceThemesResponse>
    /**
     * Sends a list of customization updates for one space; on success the result carries no data.
     */
    suspend fun updateSpaceCustomizations(
        spaceId: SpaceId,
        customizations: List<SpaceCustomizationUpdate>
    ): ApiResult<Unit>

    suspend fun updateHomeSpaceTheme(assetId: AssetId): ApiResult<Unit>
}
