/*
 * Chosen game and session, with a host account that may be null.
 */
package live.bunch.model

data class GameSelection(
    val gameKey: GameKey,
    val gameSessionId: GameSessionId,
    val gameHost: AccountId?
)
