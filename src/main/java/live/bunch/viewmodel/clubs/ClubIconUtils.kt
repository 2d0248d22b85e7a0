/*
 * Supplies the default palette for club icons as a list of hex color values. The getter builds a
 * new list on every access, and callers receive the colors in the listed order.
 */
package live.bunch.viewmodel.clubs

import live.bunch.model.ColorHex
import live.bunch.model.clubs.ClubIcon

val ClubIcon.Companion.defaultColors: List<ColorHex>
    get() {
        val colors = listOf(
            ColorHex("#D0D7DD"),
            ColorHex("#FAE5B5"),
            ColorHex("#F4C3B0"),
            ColorHex("#F3AEC6"),
            ColorHex("#F2BEF6"),
            ColorHex("#DABCFF"),
            ColorHex("#C5B7FE"),
            ColorHex("#C7C9EE"),
            ColorHex("#C7E2F2"),
            ColorHex("#A2D5F2"),
            ColorHex("#A3C8F9"),
            ColorHex("#A4D9D3"),
            ColorHex("#BDFAB3")
        )

        return colors
    }
