/*
 * Wraps a raw session id string; isEmpty is computed once at construction.
 */
package live.bunch.model

data class GameSessionId(
    val rawValue: String
) {
    val isEmpty: Boolean = rawValue.isEmpty()
}
