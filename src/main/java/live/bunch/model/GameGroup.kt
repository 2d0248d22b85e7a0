/*
 * Identifies a group of games and lists the items that belong to it.
 */
package live.bunch.model

data class GameGroup(
    val gameGroupId: GameGroupId,
    val gameGroupItems: List<GameGroupItem>,
)
