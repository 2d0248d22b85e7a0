/*
 * Holds a display name and an optional profile picture URL.
 */
package live.bunch.model

data class UserPublicProfile(
    val displayName: String,
    val profilePictureUrl: URL?,
)
