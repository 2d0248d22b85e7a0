/*
 * Adapts the avatar gRPC coroutine stub to the AvatarApi interface, turning domain models into
 * protobuf requests and protobuf responses back into models. Each method builds its request before
 * entering wrapRequest. Inside that block it picks a stub from the ClientHolder, makes one call
 * and switches on the response's result enum. RESULT_OK yields the mapped model, any other known
 * result is thrown as a specific exception, and an UNRECOGNIZED or null result throws
 * UnrecognizedException. The returned ApiResult comes from wrapRequest, which gets both the
 * block's value and anything thrown inside it.
 */
package live.bunch.network.avatar

import com.google.protobuf.ByteString

import live.bunch.app.avatar.v1.AppAvatarServiceGrpcKt
import live.bunch.app.avatar.v1.CreateAvatarRequest
import live.bunch.app.avatar.v1.CreateAvatarResponse
import live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest
import live.bunch.app.avatar.v1.GetAvatarEditorCategoriesResponse
import live.bunch.app.avatar.v1.GetAvatarShufflerPresetsRequest
import live.bunch.app.avatar.v1.GetAvatarShufflerPresetsResponse
import live.bunch.app.avatar.v1.ListUserAvatarsRequest
import live.bunch.app.avatar.v1.ListUserAvatarsResponse
import live.bunch.app.avatar.v1.UpdateAvatarRequest
import live.bunch.app.avatar.v1.UpdateAvatarResponse
import live.bunch.app.avatar.v1.UploadAvatarImageRequest
import live.bunch.app.avatar.v1.UploadAvatarImageResponse
import live.bunch.app.avatar.v1.getAvatarsByAccountIdRequest
import live.bunch.model.AccountId
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.AvatarEditorCategories
import live.bunch.model.avatar.AvatarId
import live.bunch.model.avatar.AvatarImage
import live.bunch.model.avatar.AvatarSnapshotType
import live.bunch.model.avatar.UserAvatar
import live.bunch.model.blob.MimeType
import live.bunch.model.v1.SetCurrent
import live.bunch.network.ApiResult
import live.bunch.network.ClientHolder
import live.bunch.network.UnrecognizedException
import live.bunch.network.toModel
import live.bunch.network.toProto
import live.bunch.network.wrapRequest

/**
 * Each call picks an accessor on this holder: five use authenticated(), while editor categories
 * and shuffler presets use the WithoutLogging variants.
 */
class AvatarApiImpl(private val client: ClientHolder<AppAvatarServiceGrpcKt.AppAvatarServiceCoroutineStub>) : AvatarApi {
    override suspend fun getAvatarsByAccountId(accountIds: List<AccountId>): ApiResult<GetAvatarsByAccountIdResponse> {
        // Inside the protobuf Kotlin DSL, `this.accountIds` names the builder's repeated field, so
        // `+=` appends the converted ids to the request rather than touching the parameter of the
        // same name.
        val request = getAvatarsByAccountIdRequest {
            this.accountIds += accountIds.map { it.toProto() }
        }
        return wrapRequest {
            val response = client.authenticated().getAvatarsByAccountId(request)
            // The when is the block's value, so every branch either produces the model or throws;
            // null is grouped with UNRECOGNIZED so both end in UnrecognizedException.
            when (response.result) {
                null,
                live.bunch.app.avatar.v1.GetAvatarsByAccountIdResponse.Result.UNRECOGNIZED ->
                    throw UnrecognizedException()
                // Both lists are mapped whole, so an account the server could not resolve shows up
                // in notFoundAccountIds, not as a failure of the call.
                live.bunch.app.avatar.v1.GetAvatarsByAccountIdResponse.Result.RESULT_OK ->
                    GetAvatarsByAccountIdResponse(
                        avatars = response.avatarsList.map { it.toModel() },
                        notFoundAccountIds = response.notFoundAccountIdsList.map { it.toModel() },
                    )
            }
        }
    }

    override suspend fun createAvatar(appearance: AvatarAppearance, isCurrent: Boolean): ApiResult<AvatarId>  {
        val request = CreateAvatarRequest.newBuilder()
            .setAppearance(appearance.toProto())
            .apply {
                // When isCurrent is false the is_current field stays unset; when true it holds an
                // empty SetCurrent message, so only the field's presence carries the flag.
                if (isCurrent) {
                    setIsCurrent(SetCurrent.newBuilder().build())
                }
            }
            .build()
        return wrapRequest {
            val response = client.authenticated().createAvatar(request)
            when (response.result) {
                CreateAvatarResponse.Result.UNRECOGNIZED,
                null ->
                    throw UnrecognizedException()
                CreateAvatarResponse.Result.RESULT_OK ->
                    response.avatarId.toModel()
                // The limit case and the missing-asset case become distinct exception types, so a
                // caller can tell them apart after wrapRequest.
                CreateAvatarResponse.Result.RESULT_TOO_MANY_AVATARS ->
                    throw TooManyAvatarsException()
                CreateAvatarResponse.Result.RESULT_ASSET_NOT_AVAILABLE ->
                    throw AssetNotAvailableException()
            }
        }
    }

    override suspend fun updateAvatar(
        avatarId: AvatarId,
        appearance: AvatarAppearance,
        isCurrent: Boolean
    ): ApiResult<Unit> {
        val request = UpdateAvatarRequest.newBuilder()
            .setAvatarId(avatarId.toProto())
            .setAppearance(appearance.toProto())
            .apply {
                // As in createAvatar, false omits the field rather than sending an explicit value.
                if (isCurrent) {
                    setIsCurrent(SetCurrent.newBuilder().build())
                }
            }
            .build()
        return wrapRequest {
            val response = client.authenticated().updateAvatar(request)
            when (response.result) {
                UpdateAvatarResponse.Result.UNRECOGNIZED,
                null ->
                    throw UnrecognizedException()
                UpdateAvatarResponse.Result.RESULT_OK ->
                    Unit
                // A NOT_FOUND for the given avatarId raises the same AvatarNotFoundException type
                // that uploadAvatarImage uses for its own not-found result.
                UpdateAvatarResponse.Result.RESULT_NOT_FOUND ->
                    throw AvatarNotFoundException()
                UpdateAvatarResponse.Result.RESULT_ASSET_NOT_AVAILABLE ->
                    throw AssetNotAvailableException()
            }
        }
    }

    override suspend fun listUserAvatars(): ApiResult<List<UserAvatar>> {
        // The request has no fields, so the avatars returned are scoped only by the authenticated
        // stub used below.
        val request = ListUserAvatarsRequest.newBuilder().build()
        return wrapRequest {
            val response = client.authenticated().listUserAvatars(request)
            when (response.result) {
                null,
                ListUserAvatarsResponse.Result.UNRECOGNIZED ->
                    throw UnrecognizedException()
                // A RESULT_OK with no avatars yields an empty list, not an error.
                ListUserAvatarsResponse.Result.RESULT_OK ->
                    response.userAvatarsList.map { it.toModel() }
            }
        }
    }

    override suspend fun uploadAvatarImage(
        avatarId: AvatarId,
        mimeType: MimeType,
        content: ByteArray,
        snapshotType: AvatarSnapshotType,
    ): ApiResult<AvatarImage> {
        val request = UploadAvatarImageRequest.newBuilder()
            .setAvatarId(avatarId.toProto())
            .setMimeType(mimeType.toProto())
            .setContent(ByteString.copyFrom(content))
            .setAvatarImageCrop(snapshotType.toProto())
            .build()
        return wrapRequest {
            val response = client.authenticated().uploadAvatarImage(request)
            when (response.result) {
                UploadAvatarImageResponse.Result.UNRECOGNIZED,
                null ->
                    throw UnrecognizedException()
                UploadAvatarImageResponse.Result.RESULT_OK ->
                    response.avatarImage.toModel()
                UploadAvatarImageResponse.Result.RESULT_AVATAR_NOT_FOUND ->
                    throw AvatarNotFoundException()
                // UPLOAD_FAILED gets its own exception, separate from the not-found case above.
                UploadAvatarImageResponse.Result.RESULT_UPLOAD_FAILED ->
                    throw UploadFailedException()
            }
        }
    }

    override suspend fun getAvatarEditorCategories(): ApiResult<AvatarEditorCategories> {
        val request = GetAvatarEditorCategoriesRequest.newBuilder().build()
        return wrapRequest {
            // Same call pattern as the others, but it goes through the authenticated stub that
            // skips logging.
            val response = client.authenticatedWithoutLogging().getAvatarEditorCategories(request)
            when (response.result) {
                GetAvatarEditorCategoriesResponse.Result.UNRECOGNIZED,
                null ->
                    throw UnrecognizedException()
                GetAvatarEditorCategoriesResponse.Result.RESULT_OK ->
                    response.categories.toModel()
            }
        }
    }

    override suspend fun getAvatarShufflerPresets(): ApiResult<AvatarShufflerPresetsResponse> {
        val request = GetAvatarShufflerPresetsRequest.newBuilder().build()
        return wrapRequest {
            // This is the one call here made on an unauthenticated stub; it also skips logging.
            val response = client.unauthenticatedWithoutLogging().getAvatarShufflerPresets(request)
            when (response.result) {
                GetAvatarShufflerPresetsResponse.Result.UNRECOGNIZED,
                null,
                ->
                    throw UnrecognizedException()
                // The three groupings are mapped independently and keep the server's order; for
                // example, two common entries and none on the left give a two-item
                // commonAppearances list and an empty leftAppearances list.
                GetAvatarShufflerPresetsResponse.Result.RESULT_OK ->
                    AvatarShufflerPresetsResponse(
                        commonAppearances = response.commonGroupingList.map { it.toModel() },
                        leftAppearances = response.leftGroupingList.map { it.toModel() },
                        rightAppearances = response.rightGroupingList.map { it.toModel() },
                    )
            }
        }
    }
}
