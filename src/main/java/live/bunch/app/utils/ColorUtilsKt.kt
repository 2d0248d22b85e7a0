/*
 * Scales each float channel by 255, rounds it by adding 0.5 before truncating, and packs the
 * channels into an ARGB int.
 */
package live.bunch.app.utils

import live.bunch.model.avatar.ColorRgba

val ColorRgba.intColor: Int
    get() = ((alpha * 255.0f + 0.5f).toInt() shl 24) or
        ((red * 255.0f + 0.5f).toInt() shl 16) or
        ((green * 255.0f + 0.5f).toInt() shl 8) or
        (blue * 255.0f + 0.5f).toInt()
