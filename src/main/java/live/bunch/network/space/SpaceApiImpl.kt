/*
 * Implements SpaceApi over a gRPC coroutine stub, and every call goes through
 * client.authenticated(). Each one-shot method builds a proto request, makes the call inside
 * wrapRequest and switches on the response's result code. RESULT_OK yields a model value or Unit,
 * most other codes throw specific exceptions, and unrecognized codes throw UnrecognizedException.
 * Listing public spaces is a stream instead: PublicSpacesFlow turns it into lists of model space
 * details, and wrapErrors is applied to the result.
 */
package live.bunch.network.space

import kotlinx.coroutines.flow.Flow
import live.bunch.app.space.v1.AppSpaceServiceGrpcKt.AppSpaceServiceCoroutineStub
import live.bunch.app.space.v1.GetHomeSpaceRequest
import live.bunch.app.space.v1.GetSpaceEditorCategoriesRequest
import live.bunch.app.space.v1.ListHomeSpaceThemesRequest
import live.bunch.app.space.v1.ListPublicSpacesRequest
import live.bunch.app.space.v1.UpdateHomeSpaceThemeRequest
import live.bunch.app.space.v1.UpdateHomeSpaceThemeResponse
import live.bunch.app.space.v1.UpdateSpaceCustomizationsRequest
import live.bunch.app.space.v1.UpdateSpaceCustomizationsResponse
import live.bunch.model.asset.AssetId
import live.bunch.model.space.SpaceCustomizationUpdate
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceId
import live.bunch.network.ApiResult
import live.bunch.network.ClientHolder
import live.bunch.network.UnrecognizedException
import live.bunch.network.toModel
import live.bunch.network.toProto
import live.bunch.network.wrapErrors
import live.bunch.network.wrapRequest

/**
 * authenticated() is called again in every method, so each request uses whatever stub the holder
 * returns at that moment.
 */
internal class SpaceApiImpl(
        private val client: ClientHolder<AppSpaceServiceCoroutineStub>
) : SpaceApi {

    /**
     * The proto and model response classes share the name GetHomeSpaceResponse, so the proto enum
     * is written fully qualified and the unqualified name is the model type.
     */
    override suspend fun getHomeSpace(): ApiResult<GetHomeSpaceResponse> {
        val request = GetHomeSpaceRequest.newBuilder().build()
        return wrapRequest {
            client.authenticated().getHomeSpace(request).run {
                when (result) {
                    live.bunch.app.space.v1.GetHomeSpaceResponse.Result.RESULT_OK -> GetHomeSpaceResponse(spaceDetails.toModel())
                    live.bunch.app.space.v1.GetHomeSpaceResponse.Result.RESULT_NOT_FOUND -> throw SpaceNotFoundException()
                    // null is matched together with UNRECOGNIZED, so a result the getter reports
                    // as null also throws UnrecognizedException.
                    live.bunch.app.space.v1.GetHomeSpaceResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
                }
            }
        }
    }

    override suspend fun listHomeSpaceThemes(): ApiResult<ListHomeSpaceThemesResponse> {
        val request = ListHomeSpaceThemesRequest.newBuilder().build()
        return wrapRequest {
            client.authenticated().listHomeSpaceThemes(request).run {
                when (result) {
                    // Any result other than RESULT_OK, including UNRECOGNIZED, falls to the else
                    // branch and throws UnrecognizedException.
                    live.bunch.app.space.v1.ListHomeSpaceThemesResponse.Result.RESULT_OK -> ListHomeSpaceThemesResponse(spaceThemesList.map { it.toModel() })
                    else -> throw UnrecognizedException()
                }
            }
        }
    }

    /**
     * This method does not suspend: authenticated() and the stub call run once, when it is
     * invoked, not each time the returned flow is collected. Each response chunk becomes one
     * emitted list.
     */
    override fun listPublicSpaces(): Flow<List<SpaceDetails>> {
        // LIST_TYPE_ALL is the only list type this method requests.
        val request = ListPublicSpacesRequest.newBuilder()
            .setListType(ListPublicSpacesRequest.ListType.LIST_TYPE_ALL)
            .build()
        return PublicSpacesFlow(client.authenticated().listPublicSpaces(request))
            .wrapErrors()
    }

    override suspend fun updateHomeSpaceTheme(assetId: AssetId): ApiResult<Unit> {
        // The asset id is sent as the request's map id.
        val request = UpdateHomeSpaceThemeRequest.newBuilder()
            .setMapId(assetId.toProto())
            .build()
        return wrapRequest {
            client.authenticated().updateHomeSpaceTheme(request).run {
                // The missing-space, missing-theme and active-party codes each throw a distinct
                // exception type.
                when (result) {
                    UpdateHomeSpaceThemeResponse.Result.RESULT_OK -> Unit
                    UpdateHomeSpaceThemeResponse.Result.RESULT_SPACE_NOT_FOUND -> throw SpaceNotFoundException()
                    UpdateHomeSpaceThemeResponse.Result.RESULT_THEME_NOT_FOUND -> throw SpaceThemeNotFoundException()
                    UpdateHomeSpaceThemeResponse.Result.RESULT_ACTIVE_PARTY_ERROR -> throw ActivePartyException()
                    UpdateHomeSpaceThemeResponse.Result.RESULT_THEME_NOT_AVAILABLE -> TODO()
                    UpdateHomeSpaceThemeResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
                }
            }
        }
    }

    override suspend fun getSpaceEditorCategories(): ApiResult<GetSpaceEditorCategoriesResponse> {
        val request = GetSpaceEditorCategoriesRequest.newBuilder()
            .build()
        return wrapRequest {
            client.authenticated().getSpaceEditorCategories(request).run {
                when (result) {
                    // The categories message is converted as a whole with one toModel call rather
                    // than element by element.
                    live.bunch.app.space.v1.GetSpaceEditorCategoriesResponse.Result.RESULT_OK -> GetSpaceEditorCategoriesResponse(
                                                                             categories.toModel()
                                                                         )
                    live.bunch.app.space.v1.GetSpaceEditorCategoriesResponse.Result.UNRECOGNIZED -> throw UnrecognizedException()
                }
            }
        }
    }

    override suspend fun updateSpaceCustomizations(
        spaceId: SpaceId,
        customizations: List<SpaceCustomizationUpdate>
    ): ApiResult<Unit> {
        // An empty list still builds and sends a request that carries only the space id.
        // Customizations are added in list order.
        val request = UpdateSpaceCustomizationsRequest.newBuilder()
            .setSpaceId(spaceId.toProto())
            .apply {
                for (customization in customizations) {
                    addCustomizations(customization.toProto())
                }
            }
            .build()
        return wrapRequest {
            client.authenticated().updateSpaceCustomizations(request).run {
                when (result) {
                    UpdateSpaceCustomizationsResponse.Result.RESULT_OK -> Unit
                    // Only this path passes the space id into SpaceNotFoundException; the other
                    // methods throw it without arguments.
                    UpdateSpaceCustomizationsResponse.Result.RESULT_SPACE_NOT_FOUND -> throw SpaceNotFoundException(spaceId)
                    UpdateSpaceCustomizationsResponse.Result.RESULT_CUSTOMIZATION_NOT_AVAILABLE -> throw CustomizationNotAvailableException()
                    UpdateSpaceCustomizationsResponse.Result.RESULT_PERMISSION_DENIED -> throw PermissionDeniedException()
                    UpdateSpaceCustomizationsResponse.Result.UNRECOGNIZED -> throw UnrecognizedException()
                }
            }
        }
    }
}
