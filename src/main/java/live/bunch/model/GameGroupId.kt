/*
 * Wraps a game group id string; instances compare by value.
 */
package live.bunch.model

data class GameGroupId(val rawValue: String)
