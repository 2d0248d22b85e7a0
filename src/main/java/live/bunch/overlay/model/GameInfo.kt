/*
 * Immutable key, type and title describing one game.
 */
package live.bunch.overlay.model

data class GameInfo(val key: String, val type: String, val title: String)
