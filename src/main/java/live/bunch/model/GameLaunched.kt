/*
 * Pairs a game key with the time it was last launched.
 */
package live.bunch.model

data class GameLaunched(
    val gameKey: GameKey,
    val lastLaunchedAt: Timestamp
)
