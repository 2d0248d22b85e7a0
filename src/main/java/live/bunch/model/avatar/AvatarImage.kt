/*
 * Pairs an avatar id, private to the class, with an image URL.
 */
package live.bunch.model.avatar

import live.bunch.model.URL

data class AvatarImage(
    private val avatarId: AvatarId,
    val url: URL
)
