/*
 * Holds one pending-exit game row whose game key may be null.
 */
package live.bunch.storage.db

import live.bunch.model.GameKey

data class GetPendingExitGames(
  val game_key: GameKey?
) {
  override fun toString(): String = """
  |GetPendingExitGames [
  |  game_key: $game_key
  |]
  """.trimMargin()
}
