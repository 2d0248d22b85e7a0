/*
 * Wraps a game's icon URL, which may be null even when the icon exists.
 */
package live.bunch.model

data class GameIcon(
    val url: URL?,
)
