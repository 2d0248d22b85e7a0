/*
 * Places one game in a group alongside an integer priority value for it.
 */
package live.bunch.model

data class GameGroupItem(
    val gameKey: GameKey,
    val priority: Int,
)
