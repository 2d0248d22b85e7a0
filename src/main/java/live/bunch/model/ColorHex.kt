/*
 * Stores a hex color string and parses it into 0–1 RGBA floats on every read of RGBA.
 */
package live.bunch.model

import kotlinx.serialization.Serializable
import live.bunch.model.avatar.ColorRgba

@Serializable
data class ColorHex(
    val rawValue: String
) {
    val RGBA: ColorRgba
        get() {
            var cString = rawValue.trim().removePrefix("#")

            if (cString.length == 6) {
                // Six digits get an opaque alpha, so "#336699" becomes "FF336699" with alpha 1.0.
                cString = "FF$cString"
            }

            if (cString.length != 8) {
                throw IllegalArgumentException("ColorHex must be 8 characters long")
            }

            // Read as AARRGGBB; a non-hex digit makes toLong throw.
            val rgba = cString.toLong(16)
            return ColorRgba(
                red = ((rgba and 0xFF0000) shr 16).toFloat() / 255f,
                green = ((rgba and 0xFF00) shr 8).toFloat() / 255f,
                blue = (rgba and 0xFF).toFloat() / 255f,
                alpha = ((rgba and 0xFF000000) shr 24).toFloat() / 255f
            )
        }
}
