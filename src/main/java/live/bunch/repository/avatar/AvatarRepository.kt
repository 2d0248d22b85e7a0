package live.bunch.repository.avatar

import kotlinx.coroutines.flow.Flow

import live.bunch.model.AccountId
import live.bunch.model.avatar.Avatar
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.AvatarEditorCategories
import live.bunch.model.avatar.AvatarId
import live.bunch.model.avatar.AvatarShufflerPresets
import live.bunch.model.avatar.AvatarSnapshotType
import live.bunch.model.avatar.UserAvatar
import live.bunch.model.blob.MimeType
import live.bunch.network.ApiResult

/**
 * Avatar reads and writes for accounts; failures come back as ApiResult instead of being thrown.
 */
interface AvatarRepository {
  /**
   * Emits null until editor categories are available.
   */
  val editorCategories: Flow<AvatarEditorCategories?>

  suspend fun getAvatarShufflerPresets(): ApiResult<AvatarShufflerPresets>

  suspend fun getEditorCategories(): ApiResult<AvatarEditorCategories>

  /**
   * Observe the current account's avatar
   * @return a flow which emits the avatar
   */
  val currentAvatar: Flow<UserAvatar?>

  /**
   * The result can succeed with null when the account has no avatar.
   */
  suspend fun getCurrentAvatar(): ApiResult<UserAvatar?>

  /**
   * Observe the specified accounts' avatars
   * @param accountIds an identifier specifying the accounts
   * @return a flow which emits a map of avatars keyed by their account id
   */
  fun avatars(
    accountIds: List<AccountId>,
  ): Flow<Map<AccountId, Avatar?>>

  /**
   * isCurrent marks the new avatar as the account's current one.
   */
  suspend fun createAvatar(
    accountId: AccountId,
    appearance: AvatarAppearance,
    isCurrent: Boolean,
  ): ApiResult<AvatarId>

  suspend fun updateAvatar(
    accountId: AccountId,
    id: AvatarId,
    appearance: AvatarAppearance,
    isCurrent: Boolean,
  ): ApiResult<Unit>

  /**
   * The preview bytes are uploaded as the [snapshotType] snapshot of an existing avatar (by default
   * its headshot) and should match previewMimeType.
   */
  suspend fun uploadAvatarSnapshot(
    id: AvatarId,
    previewMimeType: MimeType,
    previewBytes: ByteArray,
    snapshotType: AvatarSnapshotType = AvatarSnapshotType.HEADSHOT,
  ): ApiResult<Unit>
}
