/*
 * Wraps a game's raw string key; the empty companion lets extension functions attach to GameKey.
 */
package live.bunch.model

data class GameKey(val rawValue: String) {
    companion object
}
