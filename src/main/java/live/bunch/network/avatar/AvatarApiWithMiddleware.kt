/*
 * Decorates an AvatarApi so each of its seven operations passes through an ApiMiddleware before
 * reaching the wrapped implementation. Every method builds a Meta from its operation name, a map
 * of its arguments keyed by parameter name and an empty set. It then hands the middleware a
 * suspending lambda that calls the same method on original. Whatever the middleware returns
 * becomes the method's ApiResult; this class adds no handling of its own.
 */
package live.bunch.network.avatar

import live.bunch.middleware.ApiMiddleware
import live.bunch.model.AccountId
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.AvatarEditorCategories
import live.bunch.model.avatar.AvatarId
import live.bunch.model.avatar.AvatarImage
import live.bunch.model.avatar.AvatarSnapshotType
import live.bunch.model.avatar.UserAvatar
import live.bunch.model.blob.MimeType
import live.bunch.network.ApiResult

/**
 * Routes every [AvatarApi] call through [middleware]; the arguments for the
 * [original] call are read back from the meta handed to the call lambda.
 */
internal class AvatarApiWithMiddleware(
    private val original: AvatarApi,
    private val middleware: ApiMiddleware,
) : AvatarApi {
    override suspend fun createAvatar(
        appearance: AvatarAppearance,
        isCurrent: Boolean
    ): ApiResult<AvatarId> {
        // The name string and the map keys form a contract with the lambda below. If a key is
        // renamed in one place but not the other, the lookup yields null and the cast then throws.
        return middleware.onPerformSuspendingApiCall(
            meta = ApiMiddleware.Meta("createAvatar",
                mapOf("appearance" to appearance, "isCurrent" to isCurrent),
                emptySet()
            )
        ) {
            // These locals shadow the method parameters, so original receives the values held in
            // the meta the middleware passed to the lambda, which need not be what the caller
            // gave.
            val appearance = it.functionParameters["appearance"] as AvatarAppearance
            val isCurrent = it.functionParameters["isCurrent"] as Boolean
            original.createAvatar(
                appearance = appearance,
                isCurrent = isCurrent,
            )
        }
    }

    override suspend fun updateAvatar(
        avatarId: AvatarId,
        appearance: AvatarAppearance,
        isCurrent: Boolean
    ): ApiResult<Unit> {
        return middleware.onPerformSuspendingApiCall(
            meta = ApiMiddleware.Meta("updateAvatar",
                mapOf("avatarId" to avatarId, "appearance" to appearance, "isCurrent" to isCurrent),
                emptySet()
            )
        ) {
            val avatarId = it.functionParameters["avatarId"] as AvatarId
            val appearance = it.functionParameters["appearance"] as AvatarAppearance
            val isCurrent = it.functionParameters["isCurrent"] as Boolean
            original.updateAvatar(
                avatarId = avatarId,
                appearance = appearance,
                isCurrent = isCurrent,
            )
        }
    }

    override suspend fun getAvatarsByAccountId(accountIds: List<AccountId>): ApiResult<GetAvatarsByAccountIdResponse> {
        return middleware.onPerformSuspendingApiCall(
            meta = ApiMiddleware.Meta("getAvatarsByAccountId",
                mapOf("accountIds" to accountIds),
                emptySet()
            )
        ) {
            // This cast is unchecked because of generic erasure: at runtime only the List type is
            // verified. A list holding other element types passes here and fails later, where an
            // element is used as an AccountId.
            val accountIds = it.functionParameters["accountIds"] as List<AccountId>
            original.getAvatarsByAccountId(
                accountIds = accountIds,
            )
        }
    }

    override suspend fun listUserAvatars(): ApiResult<List<UserAvatar>> {
        return middleware.onPerformSuspendingApiCall(
            meta = ApiMiddleware.Meta("listUserAvatars",
                emptyMap(),
                emptySet()
            )
        ) {
            // With no parameters the meta map is empty and the lambda ignores its argument,
            // forwarding straight to original.
            original.listUserAvatars()
        }
    }

    override suspend fun uploadAvatarImage(
        avatarId: AvatarId,
        mimeType: MimeType,
        content: ByteArray,
        snapshotType: AvatarSnapshotType
    ): ApiResult<AvatarImage> {
        return middleware.onPerformSuspendingApiCall(
            meta = ApiMiddleware.Meta("uploadAvatarImage",
                mapOf("avatarId" to avatarId, "mimeType" to mimeType, "content" to content, "snapshotType" to snapshotType),
                emptySet()
            )
        ) {
            // This uses the same key-and-cast pattern inline. The four keys read here must match
            // the four put into the map above.
            original.uploadAvatarImage(
                avatarId = it.functionParameters["avatarId"] as AvatarId,
                mimeType = it.functionParameters["mimeType"] as MimeType,
                content = it.functionParameters["content"] as ByteArray,
                snapshotType = it.functionParameters["snapshotType"] as AvatarSnapshotType
            )
        }
    }

    override suspend fun getAvatarEditorCategories(): ApiResult<AvatarEditorCategories> {
        return middleware.onPerformSuspendingApiCall(
            meta = ApiMiddleware.Meta("getAvatarEditorCategories",
                emptyMap(),
                emptySet()
            )
        ) {
            original.getAvatarEditorCategories()
        }
    }

    override suspend fun getAvatarShufflerPresets(): ApiResult<AvatarShufflerPresetsResponse> {
        return middleware.onPerformSuspendingApiCall(
            meta = ApiMiddleware.Meta("getAvatarShufflerPresets",
                emptyMap(),
                emptySet()
            )
        ) {
            original.getAvatarShufflerPresets()
        }
    }
}

/**
 * Each call makes a new wrapper. Chaining withMiddleware twice nests them, so the outer middleware
 * sees every call first.
 */
fun AvatarApi.withMiddleware(middleware: ApiMiddleware): AvatarApi {
    return AvatarApiWithMiddleware(this, middleware)
}
