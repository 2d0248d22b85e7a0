/*
 * Helpers that save an avatar appearance and upload its rendered PNG snapshot, checking every
 * step's result with requireSuccess; the steps run in order because the upload needs the avatar id
 * from the save.
 */
package live.bunch.viewmodel.util

import kotlinx.coroutines.flow.first

import live.bunch.bunchverse.unity.BridgeAvatarDataHolder
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.model.AccountId
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.UserAvatar
import live.bunch.model.blob.MimeType
import live.bunch.network.requireSuccess
import live.bunch.repository.avatar.AvatarRepository

suspend fun createOrUpdateAvatarAndSnapshot(
    avatarRepository: AvatarRepository,
    unityNavigationCoordinator: UnityNavigationCoordinator,
    appearance: AvatarAppearance,
    accountId: AccountId
) {
    // Reads only the first value the flow emits; a null avatar selects the create path below.
    val currentAvatar = avatarRepository.currentAvatar.first()

    // An existing avatar is updated and keeps its id; otherwise the id comes from the create
    // call's result.
    val avatarId = currentAvatar?.id
        ?.also {
            avatarRepository.updateAvatar(accountId, it, appearance, true)
                .requireSuccess()
        }
        ?: avatarRepository.createAvatar(accountId, appearance, true)
            .requireSuccess().result

    val snapshotResult = unityNavigationCoordinator.editor.getSnapshot(appearance)
        .requireSuccess()
    avatarRepository.uploadAvatarSnapshot(avatarId, MimeType.PNG, snapshotResult.result)
        .requireSuccess()

    // Reached only after each earlier result has passed requireSuccess, so the space sees the
    // appearance that was saved.
    unityNavigationCoordinator.space.appearancesChanged(setOf(BridgeAvatarDataHolder(accountId, appearance)))
}

/**
 * Takes the id from the given avatar, so no save happens here.
 */
suspend fun saveAvatarSnapshot(
    avatarRepository: AvatarRepository,
    unityNavigationCoordinator: UnityNavigationCoordinator,
    userAvatar: UserAvatar
) {
    val snapshotResult = unityNavigationCoordinator.editor.getSnapshot(userAvatar.appearance)
        .requireSuccess()
    avatarRepository.uploadAvatarSnapshot(userAvatar.id, MimeType.PNG, snapshotResult.result)
        .requireSuccess()
}
