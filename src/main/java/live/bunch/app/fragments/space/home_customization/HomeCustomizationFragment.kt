package live.bunch.app.fragments.space.home_customization

import live.bunch.model.avatar.ColorRgba

// Formats the color as #aarrggbb.
internal fun ColorRgba.toHexString(): String =
    String.format(
        "#%02x%02x%02x%02x",
        (alpha * 255).toInt(),
        (red * 255).toInt(),
        (green * 255).toInt(),
        (blue * 255).toInt(),
    )
