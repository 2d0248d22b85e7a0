/*
 * Maps a profile to an SDK User; a missing picture becomes an empty image.
 */
package live.bunch.chat

import io.getstream.chat.android.client.models.User

import live.bunch.model.UserProfile

fun UserProfile.toUser(): User = User(
    id = id.rawValue,
    name = displayName,
    image = profilePictureUrl ?: "",
)
