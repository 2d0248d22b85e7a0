/*
 * Declares avatar operations as suspend calls returning ApiResult: listing, creating and updating
 * avatars, editor categories, image upload, lookup by account and shuffler presets. createAvatar
 * yields the AvatarId that updateAvatar and uploadAvatarImage both take. Each appearance write
 * carries an isCurrent flag alongside it.
 */
package live.bunch.network.avatar

import live.bunch.model.AccountId
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.AvatarEditorCategories
import live.bunch.model.avatar.AvatarId
import live.bunch.model.avatar.AvatarImage
import live.bunch.model.avatar.AvatarSnapshotType
import live.bunch.model.avatar.UserAvatar
import live.bunch.model.blob.MimeType
import live.bunch.network.ApiResult

interface AvatarApi {
    suspend fun listUserAvatars(): ApiResult<List<UserAvatar>>

    suspend fun createAvatar(
        appearance: AvatarAppearance,
        isCurrent: Boolean
    ): ApiResult<AvatarId>

    suspend fun updateAvatar(
        avatarId: AvatarId,
        appearance: AvatarAppearance,
        isCurrent: Boolean
    ): ApiResult<Unit>

    suspend fun getAvatarEditorCategories(): ApiResult<AvatarEditorCategories>

    /**
     * mimeType must describe the bytes in content and snapshotType names the image it is stored as;
     * the call returns the stored image.
     */
    suspend fun uploadAvatarImage(
        avatarId: AvatarId,
        mimeType: MimeType,
        content: ByteArray,
        snapshotType: AvatarSnapshotType
    ): ApiResult<AvatarImage>

    /**
     * Takes a whole list of account ids in one request and answers with a single
     * GetAvatarsByAccountIdResponse.
     */
    suspend fun getAvatarsByAccountId(
        accountIds: List<AccountId>
    ): ApiResult<GetAvatarsByAccountIdResponse>


    suspend fun getAvatarShufflerPresets(): ApiResult<AvatarShufflerPresetsResponse>
}
