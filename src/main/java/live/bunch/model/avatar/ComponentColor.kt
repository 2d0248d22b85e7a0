/*
 * Binds a color key to one concrete RGBA color value.
 */
package live.bunch.model.avatar

data class ComponentColor(
    val key: ColorKey,
    val rgba: ColorRgba
)
