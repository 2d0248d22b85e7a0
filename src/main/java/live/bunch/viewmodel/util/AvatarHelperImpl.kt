/*
 * Creates or updates the user's avatar on the server, renders headshot and full-body snapshots
 * through the Unity editor bridge, uploads them, and pushes the new appearance to the Unity space.
 * createOrUpdateAvatarAndSnapshot drives this path, and ensureAppearanceSet feeds it a random
 * preset only when the user has no avatar. The repositories and the coordinator are resolved
 * lazily from the Koin scope passed in.
 */
package live.bunch.viewmodel.util

import kotlinx.coroutines.flow.first

import live.bunch.bunchverse.unity.BridgeAvatarDataHolder
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.AvatarSnapshotType
import live.bunch.model.avatar.UserAvatar
import live.bunch.model.blob.MimeType
import live.bunch.network.requireSuccess
import live.bunch.network.avatar.TooManyAvatarsException
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.avatar.AvatarRepository

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class AvatarHelperImpl(override val scope: Scope) : AvatarHelper, KoinScopeComponent {

    private val accountRepository: AccountRepository by inject()
    private val avatarRepository: AvatarRepository by inject()

    private val unityNavigationCoordinator: UnityNavigationCoordinator by inject()

    override suspend fun createOrUpdateAvatarAndSnapshot(appearance: AvatarAppearance) {
        // Turns a null into the given exception, so the original TooManyAvatarsException is
        // rethrown when no current avatar can be found.
        fun <T> T?.orThrow(exception: Throwable): T = this ?: throw exception

        // Suspends until the identity flow emits, and throws a NullPointerException if that first
        // value is null.
        val userId = accountRepository.identity.first()!!

        // Create or update the avatar documents in the server
        val avatarId = avatarRepository.currentAvatar.first()?.id?.also {
            avatarRepository.updateAvatar(userId, it, appearance, isCurrent = true).requireSuccess()
        } ?: run {
            // If creation is rejected with TooManyAvatarsException, the current avatar is read
            // again and updated instead, so avatarId always names the avatar that was just
            // written.
            try {
                // Create avatar
                avatarRepository.createAvatar(userId, appearance, isCurrent = true).requireSuccess().result
            } catch (e: TooManyAvatarsException) {
                // Get ID of current avatar
                val id =
                    avatarRepository.currentAvatar.first()?.id
                        .orThrow(exception = e)

                avatarRepository.updateAvatar(userId, id, appearance, isCurrent = true).requireSuccess()
                id
            }
        }

        // Create & upload snapshots
        saveAvatarSnapshot(UserAvatar(avatarId, appearance, isCurrent = true))
        // Update the avatar appearance for the user
        unityNavigationCoordinator.space.appearancesChanged(
            setOf(
                BridgeAvatarDataHolder(userId, appearance)
            )
        )
    }

    override suspend fun saveAvatarSnapshot(userAvatar: UserAvatar) {
        // Headshot comes first, and any failing requireSuccess stops the loop, which can leave a
        // headshot uploaded without a full-body image.
        val formats = listOf(AvatarSnapshotType.HEADSHOT, AvatarSnapshotType.FULL_BODY)

        for (format in formats) {
            val snapshotBytes =
                unityNavigationCoordinator.editor
                    .getSnapshot(userAvatar.appearance, format)
                    .requireSuccess().result

            avatarRepository.uploadAvatarSnapshot(
                id = userAvatar.id,
                previewMimeType = MimeType.PNG,
                previewBytes = snapshotBytes,
                snapshotType = format,
            ).requireSuccess()
        }
    }

    override suspend fun ensureAppearanceSet() {
        val currentAvatar =
            avatarRepository.getCurrentAvatar().requireSuccess().result

        // Returns without changes when an avatar already exists.
        if (currentAvatar != null) return

        val presets =
            avatarRepository.getAvatarShufflerPresets().requireSuccess().result

        // Picks one entry from the three preset lists joined together, and random() throws if all
        // three are empty.
        val random =
            (presets.commonAppearances + presets.leftAppearances + presets.rightAppearances)
                .random()

        createOrUpdateAvatarAndSnapshot(random)
    }

}
