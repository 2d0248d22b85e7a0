/*
 * Holds a color as four float channels: red, green, blue and alpha.
 */
package live.bunch.model.avatar

data class ColorRgba(
    val red: Float,
    val green: Float,
    val blue: Float,
    val alpha: Float
)
