/*
 * Binds a color key to a palette of RGBA colors.
 */
package live.bunch.model.avatar

data class EditorColor(
    val key: ColorKey,
    val palette: List<ColorRgba>
)
