/*
 * Callback given an avatar preview image and whether it is current.
 */
package live.bunch.repository

import live.bunch.model.avatar.AvatarImage

interface AvatarListener {
    fun onAvatarPreviewUpdated(image: AvatarImage, isCurrent: Boolean)
}
