/*
 * Declares suspending avatar operations that set an appearance, create or update the avatar, and
 * save its snapshot.
 */
package live.bunch.viewmodel.util

import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.UserAvatar

interface AvatarHelper {
    suspend fun ensureAppearanceSet()

    suspend fun createOrUpdateAvatarAndSnapshot(appearance: AvatarAppearance)

    suspend fun saveAvatarSnapshot(userAvatar: UserAvatar)
}
