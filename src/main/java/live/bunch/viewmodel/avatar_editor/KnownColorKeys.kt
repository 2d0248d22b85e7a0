/*
 * Gives the one known color key, Skin, as a typed ColorKey constant.
 */
package live.bunch.viewmodel.avatar_editor

import live.bunch.model.avatar.ColorKey

enum class KnownColorKeys(val colorKey: ColorKey) {
    SKIN(ColorKey("Skin"))
}
