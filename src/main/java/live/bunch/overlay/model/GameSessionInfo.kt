/*
 * Pairs a game with a flag telling whether its session is ready.
 */
package live.bunch.overlay.model

data class GameSessionInfo(val gameInfo: GameInfo, val isReady: Boolean)
