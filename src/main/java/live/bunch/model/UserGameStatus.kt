/*
 * Pairs a game status with the game it concerns, if there is one.
 */
package live.bunch.model

data class UserGameStatus(
    val gameKey: GameKey?,
    val status: GameStatus,
)
